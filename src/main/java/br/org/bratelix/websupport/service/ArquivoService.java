/*
 * Stores uploaded bytes as database files, links them to requests, and prepares listed files for
 * display in a browser. Saving goes through the repository's native insert, which returns the
 * generated key, followed by a second insert that links that key to a request. Reading fetches a
 * request's files and attaches base64 data URIs, adding a half-size copy for jpeg, png and gif.
 * The only state is the injected collaborators.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.model.domain.Arquivo;
import br.org.bratelix.websupport.model.domain.ResponsavelArquivo;
import br.org.bratelix.websupport.model.enums.CategoriaArquivoEnum;
import br.org.bratelix.websupport.model.enums.ResponsavelArquivoEnum;
import br.org.bratelix.websupport.model.enums.TipoRequerimentoEnum;
import br.org.bratelix.websupport.repository.ArquivoRepository;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Optional;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.castor.util.Base64Decoder;
import org.jrimum.bopepo.pdf.Files;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArquivoService {

    @Autowired
    private ArquivoRepository arquivoRepository;

    @Autowired
    private DocumentoService documentoService;

    @Autowired
    private ResponsavelService responsavelService;

    /**
     * The returned Arquivo is built from the generated key alone, which is all the linking step
     * needs.
     */
    public Arquivo salvar(String responsavelID, String categoriaID, byte[] arquivo, String nome, String mimeType) {
        String idGerado = this.arquivoRepository.customSave(responsavelID, categoriaID, arquivo, nome, mimeType);
        return new Arquivo(idGerado.toString());
    }

    /**
     * The fetched list is changed in place: each Arquivo gains its data URIs before the list is
     * returned.
     */
    public List<Arquivo> listarArquivosPeloIdRequerimento(String idRequerimento, Long codigoEntidade) throws IOException {
        List<Arquivo> arquivos = arquivoRepository.listarArquivosPeloIdRequerimento(idRequerimento, codigoEntidade);
        prepararArquivoParaExibicao(arquivos);
        return arquivos;
    }

    /**
     * Each file must carry a mime type, because contains is called on it directly. Types match by
     * substring, so both image/jpeg and image/png qualify for the resized copy.
     */
    private List<Arquivo> prepararArquivoParaExibicao(List<Arquivo> arquivos) throws IOException {

        for (Arquivo arq : arquivos) {
            String encodedString = encodeBase64String(arq.getArquivo());
            // The full-size URI wraps the stored bytes unchanged; for example, mime image/png
            // yields data:image/png;base64, followed by the encoded bytes.
            arq.setCaminho(getCaminhoFormatado(encodedString, arq.getMimeType()));
            //if para criar um caminho para exibição compactada
            if (arq.getMimeType().contains("jpeg") || arq.getMimeType().contains("png") || arq.getMimeType().contains("gif")) {
                // The image is rebuilt from the base64 text produced just above, not from the raw
                // bytes.
                BufferedImage imagemOriginal = getImagemOriginal(encodedString);
                // Halves the width and height, so an 800x600 image becomes 400x300 and keeps a
                // quarter of the pixels.
                Double percentRedimensione = 0.5;
                BufferedImage imagemRedimensionada = getImagemRedimensionada(imagemOriginal, percentRedimensione);
                byte[] newArquivo = convertImageToByte(imagemRedimensionada);
                String newEncodeString = encodeBase64String(newArquivo);
                arq.setCaminhoRedimensionada(getCaminhoFormatado(newEncodeString, arq.getMimeType()));
            }
        }
        return arquivos;
    }

    /**
     * Writes the bytes to a temp file, saves them as an Arquivo under the given name, deletes the
     * temp file, then links it to the request. The owner lookup must find a match or get() throws.
     */
    public void salvarEVincularArquivoNaArquivoteca(String idRequerimento, byte[] documento, String nome, String extensao,
                                                    TipoRequerimentoEnum tipoRequerimentoEnum,
                                                    CategoriaArquivoEnum categoriaArquivoEnum,
                                                    ResponsavelArquivoEnum responsavelArquivoEnum,
                                                    Long idEntidade) throws IOException {
        // The prefix joins request id, type id and category description and always begins with
        // temp, which meets createTempFile's three-character minimum. createTempFile also adds a
        // random part, so equal inputs do not collide.
        String nomeArquivo = "temp" + idRequerimento + tipoRequerimentoEnum.getTipoId() + categoriaArquivoEnum.getDescricao();
        File file = File.createTempFile(nomeArquivo, "." + extensao);
        file = Files.bytesToFile(file, documento);
        // The responsible party is found by matching the enum's code against nome.
        Optional<ResponsavelArquivo> responsavelArquivo = responsavelService.obterPorDescricao(responsavelArquivoEnum.getCodigo());
        // Salva o arquivo
        Arquivo arquivo = this.salvar(
                responsavelArquivo.get().getId(),
                categoriaArquivoEnum.getCodigo(),
                java.nio.file.Files.readAllBytes(file.toPath()),
                nome,
                "application/" + extensao);
        // The delete comes after the read, so the bytes are already in memory when the file is
        // removed.
        java.nio.file.Files.delete(file.toPath());
        // Linking uses the key returned by salvar, so it must follow the insert; the entity id is
        // passed as text.
        this.documentoService.vincularArquivoAoDocumento(
                idRequerimento,
                arquivo.getId(),
                tipoRequerimentoEnum.getTipoId(),
                idEntidade.toString());
    }

    /**
     * Writes JPEG, whatever the source format, so the data URI keeps the original mime type over
     * JPEG bytes; an image with alpha, which the JPEG writer refuses, is written as PNG.
     */
    private byte[] convertImageToByte(BufferedImage imagem) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!ImageIO.write(imagem, "jpg", baos)) {
            ImageIO.write(imagem, "png", baos);
        }
        // Turns off ImageIO's disk cache globally for streams created from now on.
        ImageIO.setUseCache(false);
        return baos.toByteArray();
    }

    /**
     * Scales by the given factor and truncates: for a factor of 0.5, a width of 801 gives 400.5,
     * which becomes 400. A side that ends at zero, such as a 1-pixel side, makes the BufferedImage
     * constructor throw.
     */
    private BufferedImage getImagemRedimensionada(BufferedImage imagemOriginal, Double percentToRedimensione) {

        int width = (int) (imagemOriginal.getWidth() * percentToRedimensione);
        int height = (int) (imagemOriginal.getHeight() * percentToRedimensione);
        // Type 0 is TYPE_CUSTOM, which the BufferedImage constructor rejects, so such images are
        // redrawn as 3-byte BGR.
        int type = imagemOriginal.getType() == 0? BufferedImage.TYPE_3BYTE_BGR : imagemOriginal.getType();
        BufferedImage imagemRedimensionada = new BufferedImage(width, height, type);
        Graphics2D g2d = imagemRedimensionada.createGraphics();
        // Drawing the source at the target's width and height scales the whole source to fit.
        g2d.drawImage(imagemOriginal, 0, 0, width, height, null);
        // Releases the graphics context once drawing is finished.
        g2d.dispose();
        return imagemRedimensionada;
    }

    /**
     * Decodes the base64 text back to bytes and reads them as an image through ImageIO.
     */
    private BufferedImage getImagemOriginal(String encodedString) throws IOException {

        Base64Decoder decoder = new Base64Decoder();

        byte[] imageByte = decoder.decode(encodedString);
        ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
        BufferedImage image = ImageIO.read(bis);
        bis.close();
        return image;
    }

    private String getCaminhoFormatado(String encodeString, String mimeType) {

        // Builds a data URI: for example, mime image/gif with text AAAA gives
        // data:image/gif;base64,AAAA.
        return "data:" + mimeType + ";base64," + encodeString;
    }

    private String encodeBase64String(byte[] fileByte) {

        // Produces standard base64 without line breaks; the output is ASCII, so the platform
        // charset used by new String does not alter it.
        return new String(Base64.encodeBase64(fileByte));
    }



}
