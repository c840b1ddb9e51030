/*
 * Saves three files for one requerimento and entity through ArquivoService, then lists them back
 * and checks their data URIs and the half-size copies made for images. An opaque PNG, a PNG with
 * alpha and a PDF-like byte string cover both the image and non-image cases. Listing with another
 * entity id checks that results are filtered by it.
 */
package br.org.bratelix.websupport.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.model.domain.Arquivo;
import br.org.bratelix.websupport.model.enums.CategoriaArquivoEnum;
import br.org.bratelix.websupport.model.enums.ResponsavelArquivoEnum;
import br.org.bratelix.websupport.model.enums.TipoRequerimentoEnum;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ArquivoServiceTest extends ComStandInsTest {

    @Autowired
    private ArquivoService arquivoService;

    /**
     * Asserts the data-URI prefix for the given MIME type and returns only the Base64 part that
     * follows it.
     */
    private static String dados(String caminho, String mimeType) {
        String prefixo = "data:" + mimeType + ";base64,";
        assertTrue(caminho.startsWith(prefixo), caminho);
        return caminho.substring(prefixo.length());
    }

    /**
     * Finds a listed file by its byte content, so the test does not depend on listing order.
     */
    private static Arquivo arquivo(List<Arquivo> arquivos, byte[] conteudo) {
        return arquivos.stream().filter(a -> Arrays.equals(a.getArquivo(), conteudo)).findFirst().get();
    }

    @Test
    void salvaVinculaEListaOsArquivosDoRequerimento() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream pngTransparente = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 16, BufferedImage.TYPE_INT_ARGB), "png", pngTransparente);
        // Arbitrary bytes saved with the pdf extension; the listing is expected to report them as
        // application/pdf with no resized copy.
        byte[] pdf = "%PDF-1.4 termo".getBytes();

        arquivoService.salvarEVincularArquivoNaArquivoteca("501", png.toByteArray(), "foto", "png",
                TipoRequerimentoEnum.DOCUMENTOS, CategoriaArquivoEnum.CPF, ResponsavelArquivoEnum.GBE, 1001L);
        arquivoService.salvarEVincularArquivoNaArquivoteca("501", pngTransparente.toByteArray(), "assinatura", "png",
                TipoRequerimentoEnum.DOCUMENTOS, CategoriaArquivoEnum.CPF, ResponsavelArquivoEnum.GBE, 1001L);
        arquivoService.salvarEVincularArquivoNaArquivoteca("501", pdf, "termo", "pdf",
                TipoRequerimentoEnum.DOCUMENTOS, CategoriaArquivoEnum.REQUERIMENTO, ResponsavelArquivoEnum.GAT, 1001L);

        List<Arquivo> arquivos = arquivoService.listarArquivosPeloIdRequerimento("501", 1001L);
        assertEquals(3, arquivos.size());
        Arquivo imagem = arquivo(arquivos, png.toByteArray());
        Arquivo termo = arquivos.stream().filter(a -> a.getMimeType().equals("application/pdf")).findFirst().get();

        // Images are expected under application/png, with the original bytes unchanged in caminho.
        assertEquals(Base64.getEncoder().encodeToString(png.toByteArray()), dados(imagem.getCaminho(), "application/png"));
        BufferedImage reduzida = ImageIO.read(new ByteArrayInputStream(
                Base64.getDecoder().decode(dados(imagem.getCaminhoRedimensionada(), "application/png"))));
        // The 40 by 20 source gives a 20 by 10 copy, so both sides are halved.
        assertEquals(20, reduzida.getWidth());
        assertEquals(10, reduzida.getHeight());
        // An image with alpha, which the JPEG writer refuses, still gets its half-size copy.
        Arquivo transparente = arquivo(arquivos, pngTransparente.toByteArray());
        BufferedImage reduzidaTransparente = ImageIO.read(new ByteArrayInputStream(
                Base64.getDecoder().decode(dados(transparente.getCaminhoRedimensionada(), "application/png"))));
        // Half of 30 is 15, the same rule as for the opaque image.
        assertEquals(15, reduzidaTransparente.getWidth());

        assertEquals(Base64.getEncoder().encodeToString(pdf), dados(termo.getCaminho(), "application/pdf"));
        // A non-image file gets no resized path at all.
        assertNull(termo.getCaminhoRedimensionada());

        // Entity 1002 uses the same requerimento id yet gets nothing back, so listing filters on
        // both ids.
        assertTrue(arquivoService.listarArquivosPeloIdRequerimento("501", 1002L).isEmpty());
    }
}
