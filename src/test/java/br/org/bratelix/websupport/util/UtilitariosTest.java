/*
 * Unit tests without a Spring context. They cover FormatterUtils masks and padding, ConverterUtils
 * date parsing and stream-to-file copying, ObjectUtils emptiness and method lookup, the lookups of
 * several enums, the formatted text of the header and footer DTOs, and a Jackson deserializer
 * built on CommonDeserializer. Each case ties an input to an exact output, so a changed mask or
 * lookup rule fails here.
 */
package br.org.bratelix.websupport.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.controller.common.deserializer.CommonDeserializer;
import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.domain.AtividadeDocBratelix;
import br.org.bratelix.websupport.model.domain.DocVersao;
import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.model.domain.Plano;
import br.org.bratelix.websupport.model.domain.TipoDocumentoBratelix;
import br.org.bratelix.websupport.model.dto.CabecalhoDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.dto.RodapeDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.enums.CampoCodigoBarrasEnum;
import br.org.bratelix.websupport.model.enums.CategoriaArquivoEnum;
import br.org.bratelix.websupport.model.enums.DestinationProtocol;
import br.org.bratelix.websupport.model.enums.PlanoEnum;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilitariosTest {

    @Test
    void formatterUtilsMascarasEPreenchimento() {
        // Pads on the right with the fill string up to the length, cuts longer input down to it,
        // and turns null into all fill.
        assertEquals("ab00", FormatterUtils.processarString("ab", 4, "0"));
        assertEquals("abcd", FormatterUtils.processarString("abcdef", 4, "0"));
        assertEquals("   ", FormatterUtils.processarString(null, 3, " "));
        assertEquals("123.456.789-01", FormatterUtils.formatarCPF("12345678901"));
        // The mask is applied only to an 11-digit input, so "123" comes back unchanged.
        assertEquals("123", FormatterUtils.formatarCPF("123"));
        assertEquals("12.345.678/0001-90", FormatterUtils.formatarCNPJ("12345678000190"));
        // An already-masked CEP is re-masked from its digits, so 70000-123 becomes 70.000-123.
        assertEquals("70.000-123", FormatterUtils.formatarCEP("70000-123"));
        // An 11-digit number gets a dot after its first digit; the 10-digit number on the next
        // line does not.
        assertEquals("(61) 9.9999-0000", FormatterUtils.formatarTelefoneComDDD("(61) 99999-0000"));
        assertEquals("(61) 3333-0000", FormatterUtils.formatarTelefoneComDDD("6133330000"));
        // The four digits in the middle of the number are replaced with asterisks.
        assertEquals("(61) 9.****-0000", FormatterUtils.formatarTelefoneParteOcultaComDDD("61999990000"));
        // Non-digits are dropped and the result is left-padded with zeros to nine, so "12-3"
        // becomes 000000123.
        assertEquals("000000123", FormatterUtils.formatarMatriculaSemMascara("12-3"));
        assertEquals("0.012.345-6", FormatterUtils.formatarMatriculaComMascara("000123456"));
        // Short input is padded before masking: "123" becomes 000000123, which is masked as
        // 0.000.012-3.
        assertEquals("0.000.012-3", FormatterUtils.formatarMatriculaComMascara("123"));
    }

    @Test
    void converterUtilsDatasEArquivos() throws IOException {
        // The single-argument form uses dd/MM/yyyy; the two-argument form takes the pattern.
        assertEquals("05/03/2024", new SimpleDateFormat("dd/MM/yyyy").format(ConverterUtils.stringToDate("05/03/2024")));
        assertEquals("2024-03-05 10:20", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(ConverterUtils.stringToDate("2024-03-05 10:20", "yyyy-MM-dd HH:mm")));
        assertNull(ConverterUtils.stringToDate(null));
        // Unparseable text becomes BratelixException, while null gives back null.
        assertThrows(BratelixException.class, () -> ConverterUtils.stringToDate("ontem"));

        File arquivo = File.createTempFile("conversor", ".txt");
        arquivo.deleteOnExit();
        // getBytes and new String both use the platform charset, so the round trip holds on any
        // default encoding.
        ConverterUtils.inputStreamToFile(new ByteArrayInputStream("conteúdo".getBytes()), arquivo);
        assertEquals("conteúdo", new String(Files.readAllBytes(arquivo.toPath())));
    }

    @Test
    void objectUtilsVazioEMetodos() {
        assertTrue(ObjectUtils.isEmpty(null));
        // Blank strings, empty collections, maps and arrays count as empty, but the number 0 does
        // not.
        assertTrue(ObjectUtils.isEmpty("  "));
        assertTrue(ObjectUtils.isEmpty(Collections.emptyList()));
        assertTrue(ObjectUtils.isEmpty(Collections.emptyMap()));
        assertTrue(ObjectUtils.isEmpty(new Object[0]));
        assertFalse(ObjectUtils.isEmpty(List.of(1)));
        assertFalse(ObjectUtils.isEmpty(Map.of("a", 1)));
        assertFalse(ObjectUtils.isEmpty(0));
        // Returns null when Plano has no such method, instead of throwing.
        assertNull(ObjectUtils.getMethod(new Plano(), "getNome"));
        assertEquals("getDescricao", ObjectUtils.getMethod(new Plano(), "getDescricao").getName());
    }

    @Test
    void enumsBuscasEListas() {
        assertEquals(CategoriaArquivoEnum.CPF, CategoriaArquivoEnum.get("05D88843-5B2F-4A69-882A-F17CEE0E16BF"));
        // The code lookup is case-sensitive: the same code in lower case finds nothing.
        assertNull(CategoriaArquivoEnum.get("05d88843-5b2f-4a69-882a-f17cee0e16bf"));
        // get resolves DECLARACAO_FATCA's code to ARQUIVO_RECADASTRAMENTO, and getCategoriaNome
        // gives that constant's name.
        assertEquals(CategoriaArquivoEnum.ARQUIVO_RECADASTRAMENTO, CategoriaArquivoEnum.get(CategoriaArquivoEnum.DECLARACAO_FATCA.getCodigo()));
        assertEquals("ARQUIVO DE RECADASTRAMENTO", CategoriaArquivoEnum.getCategoriaNome(CategoriaArquivoEnum.DECLARACAO_FATCA.getCodigo()));
        // getEnum matches the constant's name, not a description.
        assertEquals(CategoriaArquivoEnum.DECLARACAO_FATCA, CategoriaArquivoEnum.getEnum("DECLARACAO_FATCA"));
        assertNull(CategoriaArquivoEnum.getEnum("Declaração FATCA"));
        assertEquals(PlanoEnum.POSTALPREV, PlanoEnum.get("2"));
        // PlanoEnum.get accepts both "2" and the padded "0001" form.
        assertEquals(PlanoEnum.BD, PlanoEnum.get("0001"));
        assertNull(PlanoEnum.get(null));
        // The key "dt01" is given in lower case.
        assertEquals(CampoCodigoBarrasEnum.DATA_DDMMAAAA, CampoCodigoBarrasEnum.get("dt01"));
        assertNull(CampoCodigoBarrasEnum.get("XX"));
        // Only AREA and USUARIO are enabled, and they are listed in that order.
        assertEquals(List.of(DestinationProtocol.AREA, DestinationProtocol.USUARIO), DestinationProtocol.listarHabilitados());
    }

    @Test
    void textoDoCabecalhoEDoRodape() {
        CabecalhoDocumentoBratelixDTO cabecalho = new CabecalhoDocumentoBratelixDTO();
        // An empty DTO gives an empty identification, a null version and the literal "Data: null".
        assertEquals("", cabecalho.getIndicacaoFormatada());
        assertNull(cabecalho.getVersaoAtualFormatada());
        assertEquals("Data: null", cabecalho.getDataCabecalhoFormatada());

        DocumentoBratelix documento = new DocumentoBratelix(7);
        TipoDocumentoBratelix tipo = new TipoDocumentoBratelix();
        tipo.setSigla("TD");
        AtividadeDocBratelix atividade = new AtividadeDocBratelix();
        atividade.setSiglaInicial("A");
        Plano plano = new Plano();
        plano.setDescricao("P");
        DocVersao antiga = new DocVersao();
        antiga.setDataVersao(LocalDateTime.of(2020, 1, 1, 0, 0));
        antiga.setNumero(1);
        DocVersao atual = new DocVersao();
        atual.setDataVersao(LocalDateTime.of(2024, 5, 2, 9, 30));
        atual.setNumero(2);
        atual.setIndicaExibeIndicao(true);
        documento.setTipoDocumento(tipo);
        documento.setAtividade(atividade);
        documento.setPlano(plano);
        // Of the two versions, the header uses the current one, numbered 2.
        documento.setVersos(List.of(antiga, atual));
        cabecalho.setDocumento(documento);
        // Built from the type sigla, the activity sigla, the plan description and the document
        // number padded to two digits: TD.A.P.07.
        assertEquals("Identificação: TD.A.P.07", cabecalho.getIndicacaoFormatada());
        atividade.setSiglaFinal("B");
        // A final sigla is joined to the initial one with a hyphen.
        assertEquals("Identificação: TD.A-B.P.07", cabecalho.getIndicacaoFormatada());
        assertEquals("Versão: 02", cabecalho.getVersaoAtualFormatada());
        // The date comes from the current version, 02/05/2024, not from the 2020 one.
        assertEquals("Data: 02/05/2024", cabecalho.getDataCabecalhoFormatada());

        RodapeDocumentoBratelixDTO rodape = new RodapeDocumentoBratelixDTO();
        // With neither a participant nor an attendant set, the text is null.
        assertNull(rodape.getDescricaoAtendimentoFormatada());
        rodape.setMatriculaParticipante("123");
        // A participant with no name shows the word null.
        assertEquals("Participante: 0.000.012-3 - null", rodape.getDescricaoAtendimentoFormatada());
        rodape.setMatriculaAtendente("000123456");
        rodape.setNomeAtendente("Maria");
        // Once an attendant is set, it replaces the participant in the text.
        assertEquals("Atendente Impressão: 0.012.345-6 - Maria", rodape.getDescricaoAtendimentoFormatada());
        assertNull(rodape.getDescricaoAtendenteInclusaoFormatada());
        // "654321" is padded to 000654321 before masking, giving 0.065.432-1.
        rodape.setMatriculaAtendenteInclusao("654321");
        rodape.setNomeAtendenteInclusao("João");
        assertEquals("Atendente Inclusão: 0.065.432-1 - João", rodape.getDescricaoAtendenteInclusaoFormatada());
        rodape.setDataInclusao(DateUtils.localDateTimeToDate(LocalDateTime.of(2024, 5, 2, 9, 30, 15)));
        assertTrue(rodape.getDataInclusaoFormatada().startsWith("Data de Inclusão: "));
        // Only the prefix and the ending are checked, leaving the middle of the date text
        // unpinned.
        assertTrue(rodape.getDataInclusaoFormatada().endsWith(" 2024 às 09:30:15"), rodape.getDataInclusaoFormatada());
        Date antes = new Date();
        assertTrue(rodape.getDataImpressaoFormatada().startsWith("Data de Impressão: "));
        // The print date is taken at call time, so it cannot be earlier than antes.
        assertFalse(rodape.getDataImpressao().before(antes));
    }

    /** A deserializer that an app builds on CommonDeserializer: "dd/MM/yyyy" text into a Date. */
    static class DataDeserializer extends CommonDeserializer<Date> {
        private static final long serialVersionUID = 1L;

        @Override
        public Date deserialize(JsonParser parser, DeserializationContext contexto) throws IOException {
            // The JSON text goes through stringToDate, so its dd/MM/yyyy default and its error
            // rules apply.
            return ConverterUtils.stringToDate(parser.getText());
        }
    }

    @Test
    void deserializadorSobreCommonDeserializer() throws IOException {
        // Registered for Date.class so that readValue uses it for Date targets.
        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().addDeserializer(Date.class, new DataDeserializer()));
        Date data = mapper.readValue("\"05/03/2024\"", Date.class);
        assertEquals("05/03/2024", new SimpleDateFormat("dd/MM/yyyy").format(data));
    }
}
