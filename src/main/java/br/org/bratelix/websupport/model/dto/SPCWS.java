/*
 * Maps a credit-check result XML element, "resultado", to and from Java through JAXB, with Lombok
 * generating accessors, equals, hashCode and toString. Field-level access makes the annotations on
 * the private fields, not getters, decide the binding. Two attributes carry the restriction flag
 * and date, and each named child element becomes its own ObjetoRetornoSPCWS.
 */
package br.org.bratelix.websupport.model.dto;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@XmlRootElement(name = "resultado")
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class SPCWS implements Cloneable {

    /**
     * As a primitive boolean, a missing "restricao" attribute leaves this false, so a document
     * without the attribute reads the same as one saying false.
     */
    @XmlAttribute(name = "restricao")
    private boolean restricaoResultado;

    /**
     * JAXB reads and writes java.util.Date as xs:dateTime text by default; a missing attribute
     * leaves this null.
     */
    @XmlAttribute(name = "data")
    private Date dataResultado;

    /**
     * Every child element below binds by its XML name, not the field name, and all share the
     * ObjetoRetornoSPCWS type; an element absent from the document leaves its field null.
     */
    @XmlElement(name = "protocolo")
    private ObjetoRetornoSPCWS protocolo;

    @XmlElement(name = "operador")
    private ObjetoRetornoSPCWS operador;

    @XmlElement(name = "telefone-consultado")
    private ObjetoRetornoSPCWS telefoneConsultado;

    @XmlElement(name = "telefone-vinculado-consumidor")
    private ObjetoRetornoSPCWS telefoneVinculadoConsumidor;

    @XmlElement(name = "alerta-documento")
    private ObjetoRetornoSPCWS alertaDocumento;

    @XmlElement(name = "spc")
    private ObjetoRetornoSPCWS spc;

    @XmlElement(name = "cheque-lojista")
    private ObjetoRetornoSPCWS chequeLojista;

    @XmlElement(name = "ccf")
    private ObjetoRetornoSPCWS ccf;

    @XmlElement(name = "contra-ordem-documento-diferente")
    private ObjetoRetornoSPCWS contraOrdemDocumentoDiferente;

    @XmlElement(name = "protesto")
    private ObjetoRetornoSPCWS protesto;

    @XmlElement(name = "contra-ordem")
    private ObjetoRetornoSPCWS contraOrdem;

    @XmlElement(name = "contumacia")
    private ObjetoRetornoSPCWS contumacia;

    @XmlElement(name = "credito-concedido")
    private ObjetoRetornoSPCWS creditoConcedido;

    @XmlElement(name = "informacao-poder-judiciario")
    private ObjetoRetornoSPCWS informacaoPoderJudiciario;

    @XmlElement(name = "pendencia-financeira")
    private ObjetoRetornoSPCWS pendenciaFinanceira;

    @XmlElement(name = "cheque-sem-fundo-varejo")
    private ObjetoRetornoSPCWS chequeSemFundoVarejo;

    @XmlElement(name = "cheque-consulta-online-srs")
    private ObjetoRetornoSPCWS chequeConsultaOnlineSrs;
}
