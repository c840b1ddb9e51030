/*
 * Checks the header and footer parameters that ReportService builds, the PDF and XLS exports of
 * relatorio_teste.jasper, and the HTTP responses that carry the bytes. cabecalhoERodape puts a
 * logged-in attendant into the Spring Security context and then fills one map with the portrait
 * header and footer for document 46. The footer takes its barcode fields from Rodape's getters and
 * registers a protocol that ProtocoloClient can later send. The context is cleared after each
 * test, and a last test runs forty XLS exports on two threads to show that each result holds only
 * its own rows.
 */
package br.org.bratelix.websupport.service.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.config.security.UserSS;
import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.model.domain.Protocol;
import br.org.bratelix.websupport.model.dto.CabecalhoDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.dto.RodapeDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.ibase.IReportFooterDTO;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jxl.Sheet;
import jxl.Workbook;

class ReportServiceTest extends ComStandInsTest {

    /**
     * Each piece lines up with a value the test supplies: document 0046, version 03 as in the
     * header, matricula 000123456, the date 01/02/2024 without slashes, and sequence "7" padded to
     * 0007.
     */
    private static final String CODIGO = "0046" + "03" + "000123456" + "01022024" + "0007";

    @Autowired
    private ReportService reportService;

    @Autowired
    private ProtocoloClient protocoloClient;

    /** What a calling app hands the footer: the barcode's values come from the getters the masks name. */
    public static class Rodape implements IReportFooterDTO {
        public Date getDataInclusaoCb() { return new Date(); }
        public String getNumeroMatriculaAtendenteInclusaoCb() { return "000654321"; }
        public Boolean getGerarCodigoBarras() { return true; }
        public Boolean getShowCarimboTempo() { return true; }
        public String getCarimboEmissor() { return "AC Teste"; }
        public String getNumeroMatriculaCb() { return "000123456"; }
        /**
         * The slashes are dropped in the barcode, so "01/02/2024" becomes 01022024.
         */
        public String getData01Cb() { return "01/02/2024"; }
        /**
         * Given unpadded, so the footer itself must pad it to the four digits 0007.
         */
        public String getSequencialCb() { return "7"; }
    }

    /** A row of the test's main report. */
    public static class Linha {
        private final String nome;
        /**
         * The no-arg form gives the row text that the PDF test searches for.
         */
        Linha() { this("Linha do relatório"); }
        Linha(String nome) { this.nome = nome; }
        public String getNome() { return nome; }
    }

    @AfterEach
    void sair() {
        // Removes the attendant that cabecalhoERodape set, so no test starts out authenticated
        // because of another.
        SecurityContextHolder.clearContext();
    }

    private HashMap<String, Object> cabecalhoERodape() throws Exception {
        // The matricula 000123456 and this name are what the footer prints, masked as "0.012.345-6
        // - Maria da Silva".
        UserSS atendente = new UserSS(100001L, "11122233344", null, "Maria da Silva", "000123456", new HashSet<>());
        // The footer reads the printing attendant from this context. Null credentials are enough
        // because the token is only read.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(atendente, null));
        HashMap<String, Object> parametros = new HashMap<>();
        // Both calls write into the same map, giving the RELATORIO_CABECALHO and RELATORIO_RODAPE
        // entries that the report reads.
        reportService.adicionarCabecalhoPortrait(parametros, new DocumentoBratelix(46));
        reportService.adicionarRodapePortrait(parametros, new DocumentoBratelix(46), new Rodape());
        return parametros;
    }

    @Test
    void cabecalhoComLinhasDocumentoELogos() {
        HashMap<String, Object> parametros = new HashMap<>();
        reportService.adicionarCabecalhoPortrait(parametros, new DocumentoBratelix(46));

        assertNotNull(parametros.get("CABECALHO_PORTRAIT"));
        CabecalhoDocumentoBratelixDTO cabecalho = (CabecalhoDocumentoBratelixDTO) parametros.get("RELATORIO_CABECALHO");
        assertEquals("FUNDAÇÃO BRATELIX DE SEGURIDADE SOCIAL", cabecalho.getLinha1());
        assertEquals("www.bratelix.example", cabecalho.getLinha5());
        assertEquals("Identificação: FRM.ATD-BEN.BD.46", cabecalho.getIndicacaoFormatada());
        assertEquals("Versão: 03", cabecalho.getVersaoAtualFormatada());
        assertEquals("Data: 02/05/2024", cabecalho.getDataCabecalhoFormatada());
        assertNotNull(cabecalho.getLogo());
        assertNotNull(cabecalho.getLogoPlano());

        HashMap<String, Object> semLogoDePlano = new HashMap<>();
        // Document 999 is not found. The header keeps its fixed address lines but has no document
        // and no logo.
        reportService.adicionarCabecalhoPortrait(semLogoDePlano, new DocumentoBratelix(999));
        CabecalhoDocumentoBratelixDTO semDocumento = (CabecalhoDocumentoBratelixDTO) semLogoDePlano.get("RELATORIO_CABECALHO");
        assertEquals("CEP 70000-000", semDocumento.getLinha3());
        assertNull(semDocumento.getDocumento());
        assertNull(semDocumento.getLogo());
    }

    @Test
    void rodapeComCodigoDeBarrasProtocoloCarimboEAtendente() throws Exception {
        RodapeDocumentoBratelixDTO rodape = (RodapeDocumentoBratelixDTO) cabecalhoERodape().get("RELATORIO_RODAPE");

        assertEquals(CODIGO, rodape.getCodigoBarras().getCodigo());
        // The readable line is each field followed by three spaces, including after the last
        // field.
        assertEquals("0046   03   000123456   01022024   0007   ", rodape.getCodigoBarras().getLinhaDigitavel());
        // The printing attendant comes from the security context, not from Rodape.
        assertEquals("Atendente Impressão: 0.012.345-6 - Maria da Silva", rodape.getDescricaoAtendimentoFormatada());
        // This value comes from Rodape's getNumeroMatriculaAtendenteInclusaoCb, not from the
        // logged-in user.
        assertEquals("000654321", rodape.getMatriculaAtendenteInclusao());
        assertTrue(rodape.isShowCarimboTempo());
        assertNotNull(rodape.getCarimboLogo());

        // The protocol that the footer created, with the barcode as its id, is kept by the service.
        Protocol enviado = new Protocol();
        enviado.setId(CODIGO);
        assertEquals("1", protocoloClient.sendProtocol(enviado).getIdMessageReturn());
    }

    @Test
    void relatorioPdfComCabecalhoERodape() throws Exception {
        // obterRelatorioPDF is static. It takes the map holding both header and footer and a
        // single row.
        byte[] pdf = ReportService.obterRelatorioPDF("relatorio_teste.jasper", cabecalhoERodape(), List.of(new Linha()));

        String texto = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(texto.contains("BRATELIX DE SEGURIDADE SOCIAL"), texto);
        assertTrue(texto.contains("Linha do relatório"), texto);
        // Whitespace is collapsed because the extracted text does not keep the readable line's
        // triple spaces.
        assertTrue(texto.replaceAll("\\s+", " ").contains("0046 03 000123456 01022024 0007"), texto);
        assertTrue(texto.contains("Atendente Impressão: 0.012.345-6 - Maria da Silva"), texto);
    }

    @Test
    void relatorioXlsERespostasComTipoENome() throws Exception {
        // There are no parameters here, so the report runs without header or footer. The first
        // argument is null as it stands.
        byte[] xls = ReportService.obterRelatorioXLS(null, "relatorio_teste.jasper", new HashMap<>(), List.of(new Linha()));
        // D0 CF 11 E0 opens the compound-file format that .xls workbooks use.
        assertArrayEquals(new byte[] { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0 }, Arrays.copyOf(xls, 4));

        // Each pair is a content type and the extension that Content-Disposition must carry.
        String[][] esperados = { { "application/pdf", ".pdf" }, { "application/xls", ".xls" }, { "text/plain", ".txt" } };
        for (String[] esperado : esperados) {
            MockHttpServletResponse resposta = new MockHttpServletResponse();
            if (esperado[1].equals(".pdf")) {
                // The same bytes go through every writer, since only the headers differ. The body
                // must come back byte for byte.
                reportService.escreverResponsePDF(xls, "extrato", resposta);
            } else if (esperado[1].equals(".xls")) {
                reportService.escreverResponseXLS(xls, "extrato", resposta);
            } else {
                reportService.escreverResponseTXT(xls, "extrato", resposta);
            }
            assertEquals(esperado[0], resposta.getContentType());
            assertEquals("attachment; filename=\"extrato" + esperado[1] + "\"", resposta.getHeader("Content-Disposition"));
            assertArrayEquals(xls, resposta.getContentAsByteArray());
        }
        assertNotNull(reportService.getReport("cabecalho_portrait.jasper"));
    }

    @Test
    void exportacoesXlsAoMesmoTempoTrazemCadaUmaSeusDados() throws Exception {
        // Two threads run forty jobs that alternate between two names, each export holding 30 rows
        // of one name.
        ExecutorService usuarios = Executors.newFixedThreadPool(2);
        List<Future<Sheet>> planilhas = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            String nome = i % 2 == 0 ? "Primeiro" : "Segundo";
            planilhas.add(usuarios.submit(() -> Workbook.getWorkbook(new ByteArrayInputStream(ReportService.obterRelatorioXLS(
                    null, "relatorio_teste.jasper", new HashMap<>(), Collections.nCopies(30, new Linha(nome))))).getSheet(0)));
        }
        for (int i = 0; i < 40; i++) {
            Sheet planilha = planilhas.get(i).get();
            // Each sheet must hold its own name and not the other one, which would show up if
            // concurrent exports mixed their rows.
            assertNotNull(planilha.findCell(i % 2 == 0 ? "Primeiro" : "Segundo"));
            assertNull(planilha.findCell(i % 2 == 0 ? "Segundo" : "Primeiro"));
        }
        usuarios.shutdown();
    }
}
