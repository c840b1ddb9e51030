/*
 * Reads known records through the lookup services and the EntityManager. It checks the values
 * found, the null or empty answer for unknown keys, and one insert done inside a
 * TransactionTemplate.
 */
package br.org.bratelix.websupport.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.domain.DadosPessoais;
import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.model.domain.Entidade;
import br.org.bratelix.websupport.model.domain.Funcionario;
import br.org.bratelix.websupport.model.enums.ResponsavelArquivoEnum;
import br.org.bratelix.websupport.model.projection.MascaraCodigoBarras;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The lookups that the apps make on the database.
 */
class ConsultasServiceTest extends ComStandInsTest {

    @Autowired
    private ParametroService parametroService;

    @Autowired
    private ResponsavelService responsavelService;

    @Autowired
    private FuncionarioService funcionarioService;

    @Autowired
    private DocumentoBratelixService documentoBratelixService;

    @Autowired
    private EntityManager entityManager;

    @Autowired
    private TransactionTemplate transacao;

    @Test
    void parametroPorIdENuloParaIdDesconhecido() {
        // An unknown id gives null, not an exception or an Optional.
        assertEquals("1", parametroService.buscarPorId(47).getValor());
        assertNull(parametroService.buscarPorId(999));
    }

    @Test
    void responsavelPorDescricaoEVazioParaNomeDesconhecido() {
        // The lookup takes the enum's code and is expected to find the record named GRH; an
        // unknown name gives an empty Optional.
        assertEquals("GRH", responsavelService.obterPorDescricao(ResponsavelArquivoEnum.GRH.getCodigo()).get().getNome());
        assertFalse(responsavelService.obterPorDescricao("INEXISTENTE").isPresent());
    }

    @Test
    void funcionarioPelaMatriculaComSeusPlanos() {
        // The employee is found by matrícula along with its entity id and linked plans. getPlano
        // throws BratelixException for a plan code the employee lacks.
        Funcionario funcionario = funcionarioService.obterPelaMatricula("000123456").get();
        assertEquals("100001", funcionario.getId());
        assertEquals(1001L, funcionario.getEntidade().getId());
        assertEquals("0002", funcionario.getPlano("0002").getCodPlano());
        assertThrows(BratelixException.class, () -> funcionario.getPlano("9999"));
        assertFalse(funcionarioService.obterPelaMatricula("999999999").isPresent());
    }

    @Test
    void documentoComRelacoesCodigoDeBarrasEMascaras() {
        DocumentoBratelix documento = documentoBratelixService.buscaPorId(46).get();
        assertEquals("Documento Avulso", documento.getNome());
        // One document loads its latest version, type, protocol type, plan and responsible area
        // through its relations.
        assertEquals(3, documento.getUltimaVersao().getNumero());
        assertEquals("FRM", documento.getTipoDocumento().getSigla());
        assertEquals(2, documento.getTipoProtocolo().getId());
        assertEquals("BD", documento.getPlano().getDescricao());
        assertEquals("GBE", documento.getDocResponsavel().getCodePartment());

        List<MascaraCodigoBarras> mascaras = documentoBratelixService.listarMascarasDocumentoBratelix(46);
        // Masks come back in a fixed order with their sizes: MATR 9, DT01 8, SQ 4.
        assertEquals(List.of("MATR", "DT01", "SQ"), mascaras.stream().map(MascaraCodigoBarras::getId).collect(Collectors.toList()));
        assertEquals(List.of(9, 8, 4), mascaras.stream().map(MascaraCodigoBarras::getTamanho).collect(Collectors.toList()));

        // The second argument lists the values in mask order, separated by commas.
        String codigo = documentoBratelixService.buscarCodigoBarras(46, "123456,05/03/2024,7");
        // Each value is zero-padded to its mask size and the date loses its slashes, so 123456
        // becomes 000123456 and 7 becomes 0007. The prefix 004603 comes before them.
        assertEquals("0046" + "03" + "000123456" + "05032024" + "0007", codigo);
        // Both method names must give the same code for the same input.
        assertEquals(codigo, documentoBratelixService.buscaCodigoBarra(46, "123456,05/03/2024,7"));
    }

    @Test
    void dadosPessoaisComAUfInteiraSalvosPelaEntidade() {
        // The UF is read back whole, as the two letters DF.
        assertEquals("DF", entityManager.find(DadosPessoais.class, 1001L).getUfNaturatidade());

        // persist needs an active transaction, which the template opens and commits before the
        // find below.
        transacao.executeWithoutResult(status -> {
            DadosPessoais dados = new DadosPessoais();
            // The id is set explicitly, together with the Entidade reference loaded just below.
            dados.setCodEntidade(1002L);
            dados.setEntidade(entityManager.find(Entidade.class, 1002L));
            dados.setUfNaturatidade("SP");
            entityManager.persist(dados);
        });
        assertEquals("SP", entityManager.find(DadosPessoais.class, 1002L).getUfNaturatidade());
    }
}
