package br.org.bratelix.websupport.model.dto;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Objeto de retorno genérico do Web Service SPC.
 * 
 */
@EqualsAndHashCode
@ToString
@XmlAccessorType(XmlAccessType.FIELD)
public class ObjetoRetornoSPCWS {

	/**
	 * Número.
	 */
	@XmlAttribute(name = "numero")
	@Getter @Setter private String numero;
	
	/**
	 * Digito.
	 */
	@XmlAttribute(name = "digito")
	@Getter @Setter private String digito;
	
	/**
	 * Codigo que identifica o objeto.
	 */
	@XmlAttribute(name = "codigo")
	@Getter @Setter private String codigo;
	
	/**
	 * Nome que identifica o objeto.
	 */
	@XmlAttribute(name = "nome")
	@Getter @Setter private String nome;
	
	/**
	 * Quantidade total.
	 */
	@XmlAttribute(name = "quantidade-total")
	@Getter @Setter private Integer quantidade;
	
	/**
	 * Data da última ocorrencia.
	 */
	@XmlAttribute(name = "data-ultima-ocorrencia")
	@Getter @Setter private Date dataUltimaOcorrencia;
	
	/**
	 * Data ocorrencia.
	 */
	@XmlAttribute(name = "data-ocorrencia")
	@Getter @Setter private Date dataOcorrencia;
	
	/**
	 * Data da Inclusao.
	 */
	@XmlAttribute(name = "data-inclusao")
	@Getter @Setter private Date dataInclusao;
	
	/**
	 * Data de vencimento.
	 */
	@XmlAttribute(name = "data-vencimento")
	@Getter @Setter private Date dataVencimento;
	
	/**
	 * Nome Associado.
	 */
	
	@XmlAttribute(name = "nome-associado")
	@Getter @Setter private String nomeAssociado;
	
	/**
	 * Nome da Entidade.
	 */
	@XmlAttribute(name = "nome-entidade")
	@Getter @Setter private String nomeEntidade;
	
	/**
	 * Contrato.
	 */
	@XmlAttribute(name = "contrato")
	@Getter @Setter private String contrato;
	
	/**
	 * Comprador Fiador Avalista.
	 */
	@XmlAttribute(name = "comprador-fiador-avalista")
	@Getter @Setter private String compradorFiadorAvalista;
	
	/**
	 * Valor Total.
	 */
	@XmlAttribute(name = "valor-total")
	@Getter @Setter private Double valorTotal;
	
	/**
	 * Valor.
	 */
	@XmlAttribute(name = "valor")
	@Getter @Setter private Double valor;
	
	/**
	 * Sigla UF.
	 */
	@XmlAttribute(name = "sigla-uf")
	@Getter @Setter private String siglaUf;
	
	/**
	 * Avalista.
	 */
	@XmlAttribute(name = "avalista")
	@Getter @Setter private String avalista;
	
	/**
	 * Origem.
	 */
	@XmlAttribute(name = "origem")
	@Getter @Setter private String origem;
	
	/**
	 * Simbolo.
	 */
	@XmlAttribute(name = "simbolo")
	@Getter @Setter private String simbolo;
	
	/**
	 * Titulo Ocorrencia.
	 */
	@XmlAttribute(name = "titulo-ocorrencia")
	@Getter @Setter private String tituloOcorrencia;
	
	/**
	 * Valor Pendencia.
	 */
	@XmlAttribute(name = "valor-pendencia")
	@Getter @Setter private String valorPendencia;
	
	/**
	 * Resumo.
	 */
	@XmlElement(name = "resumo")
	@Getter @Setter private ObjetoRetornoSPCWS resumo;
	
	/**
	 * Detalhe SPC.
	 */
	@XmlElement(name = "detalhe-spc")
	@Getter @Setter private ObjetoRetornoSPCWS detalheSPC;

	/**
	 * Cidade Associado.
	 */
	@XmlElement(name = "cidade-associado")
	@Getter @Setter private ObjetoRetornoSPCWS cidadeAssociado;

	/**
	 * Estado.
	 */
	@XmlElement(name = "estado")
	@Getter @Setter private ObjetoRetornoSPCWS estado;
	
	/**
	 * Detalhe de Pendencia Financeira.
	 */
	@XmlElement(name = "detalhe-pendencia-financeira")
	@Getter @Setter private String detalhePendenciaFinanceira;
	
	/**
	 * Moeda.
	 */
	@XmlElement(name = "moeda")
	@Getter @Setter private ObjetoRetornoSPCWS moeda;
	
}
