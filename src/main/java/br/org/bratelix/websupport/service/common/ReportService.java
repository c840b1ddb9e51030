/*
 * Assembles the parameter map for Jasper reports, turns compiled .jasper files into PDF or XLS
 * bytes, and streams the bytes to an HTTP response as a download. The instance methods fill one
 * caller-owned map under the keys CABECALHO_PORTRAIT, RELATORIO_CABECALHO, RODAPE_PORTRAIT and
 * RELATORIO_RODAPE. They read text lines and image names from ParametroService and the document
 * from DocumentoBratelixService, and open images as classpath streams. Filling the footer can also
 * compute a barcode and register and dispatch a protocol through ProtocoloClient. The static
 * methods fill and export a report; XLS output goes through one lazily created exporter that is
 * shared under a class-level lock.
 */
package br.org.bratelix.websupport.service.common;

import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.model.domain.Parametro;
import br.org.bratelix.websupport.model.domain.Protocol;
import br.org.bratelix.websupport.model.dto.CabecalhoDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.dto.CodigoBarrasDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.dto.RodapeDocumentoBratelixDTO;
import br.org.bratelix.websupport.model.enums.CampoCodigoBarrasEnum;
import br.org.bratelix.websupport.model.enums.DestinationProtocol;
import br.org.bratelix.websupport.model.enums.ParametroEnum;
import br.org.bratelix.websupport.model.enums.PlanoEnum;
import br.org.bratelix.websupport.model.ibase.IReportFooterDTO;
import br.org.bratelix.websupport.model.projection.MascaraCodigoBarras;
import br.org.bratelix.websupport.service.DocumentoBratelixService;
import br.org.bratelix.websupport.service.ParametroService;
import br.org.bratelix.websupport.service.SecurityService;
import br.org.bratelix.websupport.util.DateUtils;
import br.org.bratelix.websupport.util.FormatterUtils;
import br.org.bratelix.websupport.util.ObjectUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerFactoryConfigurationError;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JExcelApiExporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ReportService {

	/**
	 * Joins the configured reportPath to each resource name, so every classpath image and template
	 * opened by the instance methods is reportPath/name.
	 */
	public static final String PATH_SEPARATOR = "/";

	/**
	 * Name of the portrait header template resource under reportPath. It is opened once per map
	 * and stored as the stream under CABECALHO_PORTRAIT.
	 */
	@Value("${app.report.header.portrait}")
	public String reportHeaderPortrait;

	@Value("${app.report.path}")
	private String reportPath;

	/**
	 * Name of the portrait footer template resource under reportPath. It is stored as the stream
	 * under RODAPE_PORTRAIT.
	 */
	@Value("${app.report.footer.portrait}")
	private String reportFooterPortrait;
	
	@Autowired
	private DocumentoBratelixService documentoBratelixService;
	
	@Autowired
	private ProtocoloClient protocoloClient;
	
	@Autowired
	private ParametroService parametroService;

	public static final String REL_TIPO_PDF = ".pdf";
	public static final String REL_TIPO_XLS = ".xls";
	public static final String REL_TIPO_TXT = ".txt";

	public static final String REL_TIPO_JASPER = ".jasper";
	
	public static final String REL_LOGO = "LOGO";

	public static final String CONTENT_TYPE_PDF = "application/pdf";
    public static final String CONTENT_TYPE_XLS = "application/xls";
    public static final String CONTENT_TYPE_TXT = "text/plain";

    /**
     * Created on first use by getXlsExporter and then reused by every XLS export in the JVM.
     */
    private static JExcelApiExporter xlsExporter;
    
    public void adicionarCabecalhoPortrait(Map<String, Object> parametros, DocumentoBratelix documento) {
		// The key check makes a repeated call on the same map neither reopen the header stream nor
		// rebuild the header DTO.
		if (parametros.get("CABECALHO_PORTRAIT") == null) {
			InputStream isCabecalho = ReportService.class.getClassLoader()
					.getResourceAsStream(reportPath + PATH_SEPARATOR + reportHeaderPortrait);
			parametros.put("CABECALHO_PORTRAIT", isCabecalho);
			preencherInformacoesCabecalho(parametros, documento, isCabecalho);
		}	
	}
	
	/**
	 * Unlike the header, only the template stream is guarded by the key check. The footer data is
	 * rebuilt on every call, so a second call replaces RELATORIO_RODAPE and may register another
	 * protocol.
	 */
	public void adicionarRodapePortrait(Map<String, Object> parametros, DocumentoBratelix documento, IReportFooterDTO dados) throws TransformerFactoryConfigurationError, Exception {
		if (parametros.get("RODAPE_PORTRAIT") == null) {
			InputStream isRodape = getClass().getClassLoader()
					.getResourceAsStream(reportPath + PATH_SEPARATOR + reportFooterPortrait);
			parametros.put("RODAPE_PORTRAIT", isRodape);
		}
		// Runs even when the template was already present, because the footer content depends on
		// dados.
		preencherInformacoesRodape(parametros, dados, documento);
	}
	
	public void preencherInformacoesRodape(Map<String, Object> parametros, IReportFooterDTO dados, DocumentoBratelix documento) throws TransformerFactoryConfigurationError, Exception {
		
		// Must run first: it creates the footer DTO that the cast on the next line reads back from
		// the map. Without it the cast would yield null.
		adicionarParametrosRodape(parametros);
		RodapeDocumentoBratelixDTO rodape = (RodapeDocumentoBratelixDTO) parametros.get("RELATORIO_RODAPE");
		
		// Each optional block below applies only when dados provides that value, so fields absent
		// in dados stay unset on the footer.
		if (!ObjectUtils.isEmpty(dados.getDataInclusaoCb())) {
			rodape.setDataInclusao(dados.getDataInclusaoCb());
		}
		
		if (!ObjectUtils.isEmpty(dados.getNumeroMatriculaAtendenteInclusaoCb())) {
			String matriculaAtendente = FormatterUtils.formatarMatriculaSemMascara(dados.getNumeroMatriculaAtendenteInclusaoCb());
			rodape.setMatriculaAtendenteInclusao(matriculaAtendente);
		}
		
		// The barcode must be built before gerarPrototocolo, because the protocol id is the
		// barcode code read back from the footer.
		if (!ObjectUtils.isEmpty(dados.getGerarCodigoBarras())) {
			adicionarCodigoBarras(rodape, documento, dados);
			gerarPrototocolo(rodape.getCodigoBarras().getCodigo(), documento, dados.getNumeroMatriculaCb());
		}

		// Enabling the timestamp stamp sets the issuer and attaches carimbo_tempo.jpg from
		// reportPath as the stamp image.
		if (!ObjectUtils.isEmpty(dados.getShowCarimboTempo())) {
			rodape.setShowCarimboTempo(dados.getShowCarimboTempo());
			rodape.setCarimboEmissor(dados.getCarimboEmissor());
			InputStream carimboTempoLogo = getClass().getClassLoader()
				.getResourceAsStream(reportPath + PATH_SEPARATOR + "carimbo_tempo.jpg");
			rodape.setCarimboLogo(carimboTempoLogo);
		}
	}

	/**
	 * Registers a protocol whose id is the barcode and then dispatches it. This happens only when
	 * the global parameter is "1", the document is still found by id, and the document has its own
	 * protocol flag set. Any other parameter value makes this a no-op.
	 */
	public void gerarPrototocolo(String codigoDeBarras, DocumentoBratelix documento, String matricula) throws TransformerFactoryConfigurationError {

		// Verificar flag de Gerar Protocolo

		Parametro gerarProtocolo = parametroService.buscarPorId(ParametroEnum.PROTOCOLO_GERAR_AUTOMATICAMENTE.parametro.getId());

		// Compares with the exact string "1", so values such as "true" or " 1" do not enable
		// protocol generation.
		if (gerarProtocolo.getValor().equals("1")) {

			FormatterUtils.formatarMatriculaSemMascara(matricula);

			Optional<DocumentoBratelix> documentoBratelix = documentoBratelixService.buscaPorId(documento.getId());
			
			// A document no longer found by id means no protocol is created and no error is
			// raised.
			documentoBratelix.ifPresent (doc -> {
				if(doc.isGerarProtocolo()) {

					Protocol newProtocol = new Protocol();
					
					Normalizer.normalize(doc.getNome(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
					
					newProtocol.setId(codigoDeBarras);
					
					// ----- ID_TYPE -----
					newProtocol.setIdType(doc.getTipoProtocolo().getId().toString());

					// ----- DATE_DUE_DATE -----
					Date dataNovoProtocolo = DateUtils.addDay(new Date(), 30);
					// The due date is 30 days from now, in the calendar year and the 24-hour clock.
					newProtocol.setDateDueDate(DateUtils.formataDataString(dataNovoProtocolo, "dd/MM/yyyy"));

					// ----- TIME_DUE_DATE -----
					newProtocol.setTimeDueDate(DateUtils.formataDataString(dataNovoProtocolo, "HH:mm:ss"));

					// ----- SEND_SUMMARY -----
					newProtocol.setSendSummary("");

					// ----- SEND_ID_REASON -----
					newProtocol.setSendIdReason("");

					// ----- NAME_REQUEST_USER -----
					newProtocol.setNameRequestUser(SecurityService.getUserName());

					// Criar Protocolo
					Protocol retorno = protocoloClient.newProtocol(newProtocol);
					// A non-empty reply counts as a failure when its message id does not contain
					// "1". The exception then stops the dispatch step below. An empty reply, or
					// one without a message id, is let through.
					if(!ObjectUtils.isEmpty(retorno) && !ObjectUtils.isEmpty(retorno.getIdMessageReturn()) && !retorno.getIdMessageReturn().contains("1")) {
						throw new BratelixException(retorno.getIdMessageReturn().toString() + " - " + retorno.getSumaryMessageReturn().toString());
					} 


					// The dispatch reuses the id and type just registered. It runs only after the
					// creation step did not throw.
					Protocol sendProtocol = new Protocol();

					// ----- ID_PROTOCOL -----
					sendProtocol.setId(newProtocol.getId());

					// ----- ID_PROTOCOL_TYPE -----
					sendProtocol.setIdType(newProtocol.getIdType());

					// ----- DATE_DUE_DATE -----
					Date dataDespacho = DateUtils.addDay(new Date(), 30);
					// Here date and time are sent in one field formatted dd/MM/yyyy HH:mm:ss.
					// Creation splits them into separate date and time fields.
					sendProtocol.setDateDueDate(DateUtils.formataDataString(dataDespacho, "dd/MM/yyyy HH:mm:ss"));

					// ----- SEND_SUMMARY -----
					sendProtocol.setSendSummary("Documento gerado automaticamente pela impressão.");

					// ----- SEND_TYPE_DESTINATION -----
					sendProtocol.setSendTypeDestination(DestinationProtocol.AREA.getCodigo());

					// -----SEND_ID_DESTINATION------
					sendProtocol.setSendIdDestination(doc.getDocResponsavel().getCodePartment().toString());
					// Dispatch targets an area, namely the responsible department of the document,
					// so no individual position is given.
					sendProtocol.setSendIdPosition("");

					// ----- SEND_ID_REASON -----
					sendProtocol.setSendIdReason("MOT1");

					// The reply is checked with the same rule as creation, so a failed dispatch
					// throws after the protocol was already created.
					retorno = protocoloClient.sendProtocol(sendProtocol);

					if(!ObjectUtils.isEmpty(retorno) && !ObjectUtils.isEmpty(retorno.getIdMessageReturn()) && !retorno.getIdMessageReturn().contains("1")) {
						throw new BratelixException(retorno.getIdMessageReturn().toString() + " - " + retorno.getSumaryMessageReturn().toString());
					} 

				}
			});

			
		}
	}

	private void adicionarCodigoBarras(RodapeDocumentoBratelixDTO rodape, DocumentoBratelix documento, IReportFooterDTO dados) {
		// Builds the generation parameters from the document's masks. It asks the document service
		// for the code, then stores both the raw code and its spaced readable form on the footer.
		if (!ObjectUtils.isEmpty(rodape)) {
			List<MascaraCodigoBarras> listaMascaras = documentoBratelixService
					.listarMascarasDocumentoBratelix(documento.getId());
			String parametros = criarParametroGeracaoCodigoBarras(listaMascaras, dados);
			String cb = documentoBratelixService.buscarCodigoBarras(documento.getId(), parametros);
			CodigoBarrasDocumentoBratelixDTO code = new CodigoBarrasDocumentoBratelixDTO();
			code.setCodigo(cb);
			// Three spaces separate the groups in the printed readable line.
			code.setLinhaDigitavel(criarLinhaDigitavelCodigoBarras(cb, listaMascaras, "   "));
			rodape.setCodigoBarras(code);
		}
	}
	
	/**
	 * Splits the code into a fixed 4-character group, a fixed 2-character group, then one group
	 * per mask of its size, each followed by the separator. Example: code 12345678901234 with mask
	 * sizes 3 and 5 and separator "-" gives 1234-56-789-01234-. Characters beyond the sum of the
	 * sizes are dropped.
	 */
	private String criarLinhaDigitavelCodigoBarras(String codigoBarras, List<MascaraCodigoBarras> listaMascaras,
			String separador) {
		String cb = null;
		try {
			cb = codigoBarras.substring(0, 4);
			cb += separador;
			cb += codigoBarras.substring(4, 6);
			cb += separador;
			int i = 6;
			for (MascaraCodigoBarras mascaraCodigoBarras : listaMascaras) {
				cb += codigoBarras.substring(i, i + mascaraCodigoBarras.getTamanho());
				cb += separador;
				i += mascaraCodigoBarras.getTamanho();
			}
		} catch (IndexOutOfBoundsException e) {
			cb = codigoBarras;
			e.printStackTrace();
		}
		return cb;
	}
	
	/**
	 * Joins one value per mask with commas, in mask order. Masks with a null id, or an id that
	 * CampoCodigoBarrasEnum does not map, are skipped. For example, masks mapped, mapped, unmapped
	 * give "v1,v2". A null value from recuperarValor is appended by StringBuilder as the text
	 * null.
	 */
	private String criarParametroGeracaoCodigoBarras(List<MascaraCodigoBarras> listaMascaras, IReportFooterDTO dados) {
		StringBuilder param = new StringBuilder();
		for (MascaraCodigoBarras mascaraCodigoBarras : listaMascaras) {
			if (mascaraCodigoBarras.getId() != null) {
				CampoCodigoBarrasEnum campoEnum = CampoCodigoBarrasEnum.get(mascaraCodigoBarras.getId());
				if (campoEnum != null) {
					if (param.length() > 0) {
						param.append(",");
					}
					param.append(recuperarValor(campoEnum, dados));
				}
			}
		}
		return param.toString();
	}

	/**
	 * Calls the getter named by campo.metodo on dados through reflection. Returns null when no
	 * such method is found or it returns null. Reflection failures are rethrown as
	 * BratelixException.
	 */
	private String recuperarValor(CampoCodigoBarrasEnum campo, IReportFooterDTO dados) {
		Object valor = null;
		try {
			Method methodGet = ObjectUtils.getMethod(dados, campo.metodo);
			if (methodGet != null) {
				valor = methodGet.invoke(dados);
			}
		} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
			throw new BratelixException(e);
		}
		return valor != null ? valor.toString() : null;
	}
	
	/**
	 * Creates a fresh footer DTO each time. The attendant name and username come from the
	 * logged-in user and stay unset when there is none.
	 */
	private void adicionarParametrosRodape(Map<String, Object> parametros) {
		RodapeDocumentoBratelixDTO rodape = new RodapeDocumentoBratelixDTO();
		if (SecurityService.getUser() != null) {
			rodape.setNomeAtendente(SecurityService.getUser().getNome());
			rodape.setMatriculaAtendente(SecurityService.getUser().getUsername());
		}
		parametros.put("RELATORIO_RODAPE", rodape);
	}
	
	/**
	 * Public entry that also works without adicionarCabecalhoPortrait: it stores the given stream
	 * itself, then builds the header DTO.
	 */
	public void preencherInformacoesCabecalho(Map<String, Object> parametros, DocumentoBratelix documento, InputStream isCabecalho) {
		parametros.put("CABECALHO_PORTRAIT", isCabecalho);
		// The header DTO is stored in the map before the document lookup. A document that is not
		// found still leaves a header with only the configured text lines and no logos.
		CabecalhoDocumentoBratelixDTO cabecalho = criarCabecalhoPadrao(parametros);
		Optional<DocumentoBratelix> documentoBratelix = documentoBratelixService.buscaPorId(documento.getId());
		
		documentoBratelix.ifPresent(doc -> {
			cabecalho.setDocumento(doc);
			adicionarImagensCabecalho(cabecalho, doc);
		});
		
	}

	/**
	 * Main logo precedence: the image of the document's latest version, then the
	 * RELATORIO_CABECALHO_LOGO parameter, otherwise null. A plan logo is chosen separately below.
	 */
	private void adicionarImagensCabecalho(CabecalhoDocumentoBratelixDTO cabecalho, DocumentoBratelix documento) {
		InputStream logo = null;
		if(!ObjectUtils.isEmpty(documento) && !ObjectUtils.isEmpty(documento.getUltimaVersao()) && !ObjectUtils.isEmpty(documento.getUltimaVersao().getNomeImagem())) {
			logo = getClass().getClassLoader().getResourceAsStream(reportPath + PATH_SEPARATOR + documento.getUltimaVersao().getNomeImagem());
		} else {
			Parametro parametro = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LOGO.parametro.getId());
			if(parametro != null && !ObjectUtils.isEmpty(parametro.getValor())) {
				logo = getClass().getClassLoader().getResourceAsStream(reportPath + PATH_SEPARATOR + parametro.getValor());
			}
		}
		cabecalho.setLogo(logo);
		InputStream logoPlano = null;
		
		// The plan logo is set only when the document asks to show it and its plan id equals
		// PlanoEnum.BD, PlanoEnum.POSTALPREV or "0000". Each case reads its own parameter. Any
		// other plan, or a missing parameter value, leaves it null.
		if(!ObjectUtils.isEmpty(documento) && documento.isExibirImagemPlano() && !ObjectUtils.isEmpty(documento.getPlano()) && !ObjectUtils.isEmpty(documento.getPlano().getId()) && 
				documento.getPlano().getId().equals(PlanoEnum.BD.codigo)) {
			
			Parametro imagemBD = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LOGO_BD.parametro.getId());
			if(imagemBD != null && !ObjectUtils.isEmpty(imagemBD.getValor())) {
				logoPlano = getClass().getClassLoader().getResourceAsStream(reportPath + PATH_SEPARATOR + imagemBD.getValor());
			}
		} else if (!ObjectUtils.isEmpty(documento) && documento.isExibirImagemPlano() && !ObjectUtils.isEmpty(documento.getPlano()) && !ObjectUtils.isEmpty(documento.getPlano().getId()) &&
				documento.getPlano().getId().equals(PlanoEnum.POSTALPREV.codigo)) {

			Parametro imagemPP = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LOGO_POSTALPREV.parametro.getId());
			if(imagemPP != null && !ObjectUtils.isEmpty(imagemPP.getValor())) {
				logoPlano = getClass().getClassLoader().getResourceAsStream(reportPath + PATH_SEPARATOR + imagemPP.getValor());
			}

		} else if (!ObjectUtils.isEmpty(documento) && documento.isExibirImagemPlano() && !ObjectUtils.isEmpty(documento.getPlano()) && !ObjectUtils.isEmpty(documento.getPlano().getId()) &&
				documento.getPlano().getId().equals("0000")) {

			Parametro imagemAmbos = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LOGO_AMBOS.parametro.getId());
			if(imagemAmbos != null && !ObjectUtils.isEmpty(imagemAmbos.getValor())) {
				logoPlano = getClass().getClassLoader().getResourceAsStream(reportPath + PATH_SEPARATOR + imagemAmbos.getValor());
			}
		}
		cabecalho.setLogoPlano(logoPlano);
	}

	private CabecalhoDocumentoBratelixDTO criarCabecalhoPadrao(Map<String, Object> parametros) {
		CabecalhoDocumentoBratelixDTO cabecalho = new CabecalhoDocumentoBratelixDTO();
		adicionarLinhasCabecalho(cabecalho);
		parametros.put("RELATORIO_CABECALHO", cabecalho);
		return cabecalho;
	}
	
	private void adicionarLinhasCabecalho(CabecalhoDocumentoBratelixDTO cabecalho) {
		if (!ObjectUtils.isEmpty(cabecalho)) {
			Parametro parametro = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LINHA1.parametro.getId());
			if (parametro != null && !ObjectUtils.isEmpty(parametro.getValor())) {
				cabecalho.setLinha1(parametro.getValor());
			}
			parametro = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LINHA2.parametro.getId());
			if (parametro != null && !ObjectUtils.isEmpty(parametro.getValor())) {
				cabecalho.setLinha2(parametro.getValor());
			}
			parametro = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LINHA3.parametro.getId());
			if (parametro != null && !ObjectUtils.isEmpty(parametro.getValor())) {
				cabecalho.setLinha3(parametro.getValor());
			}
			parametro = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LINHA4.parametro.getId());
			if (parametro != null && !ObjectUtils.isEmpty(parametro.getValor())) {
				cabecalho.setLinha4(parametro.getValor());
			}
			parametro = parametroService.buscarPorId(ParametroEnum.RELATORIO_CABECALHO_LINHA5.parametro.getId());
			if (parametro != null && !ObjectUtils.isEmpty(parametro.getValor())) {
				cabecalho.setLinha5(parametro.getValor());
			}
		}
	}
	
	/**
	 * Returns a classpath stream under reportPath, or null when no such resource exists. The
	 * caller owns the stream and must close it.
	 */
	public InputStream getReport(String reportName) {
		return getClass().getClassLoader().getResourceAsStream(reportPath + PATH_SEPARATOR + reportName);
	}
	
    /**
     * A single exporter is shared by every call of the static methods. Its parameters are
     * overwritten on each export, so toXLS runs one export at a time.
     */
    private static JExcelApiExporter getXlsExporter() {
        if (xlsExporter == null) {
        	xlsExporter = new JExcelApiExporter();
        }
        return xlsExporter;
    }

	/**
	 * Runs the report over a bean collection, exposing each element's properties as fields.
	 */
	public static byte[] obterRelatorioPDF(String arquivoJasper, HashMap<String, Object> parametros, List<? extends Object> colecaoDataSource) throws Exception {
		return ReportService.obterRelatorio(arquivoJasper, parametros, colecaoDataSource, REL_TIPO_PDF);
	}

	/**
	 * No data source: null is passed through to the fill as the data source.
	 */
	public static byte[] obterRelatorioPDF(String arquivoJasper, HashMap<String, Object> parametros) throws Exception {
		return ReportService.obterRelatorio(arquivoJasper, parametros, null, REL_TIPO_PDF);
	}

	/**
	 * Goes through the same classpath lookup as PDF, with only the export step differing.
	 */
	public static byte[] obterRelatorioXLS(String caminhoJasper, String arquivoJasper, HashMap<String, Object> parametros, Collection<? extends Object> colecaoDataSource) throws Exception {
		return ReportService.obterRelatorio(arquivoJasper, parametros, colecaoDataSource, REL_TIPO_XLS);
	}

    /**
     * Filling runs outside the lock, so concurrent calls fill in parallel and only the shared
     * exporter step is serialized.
     */
    private static byte[] toXLS(InputStream stream, Map<String, Object> parametros, JRDataSource dataSource) throws JRException {
        ByteArrayOutputStream streamArray = new ByteArrayOutputStream();
        JasperPrint print = JasperFillManager.fillReport(stream, parametros, dataSource);

        synchronized (ReportService.class) {
            getXlsExporter().setParameter(JRExporterParameter.JASPER_PRINT, print);
            getXlsExporter().setParameter(JRExporterParameter.OUTPUT_STREAM, streamArray);
            getXlsExporter().exportReport();
        }

        // Bytes are taken after the synchronized export has finished writing into this call's own
        // buffer.
        return streamArray.toByteArray();
    }
    
	private static byte[] obterRelatorio(String arquivoJasper, Map<String, Object> parametros, Collection<? extends Object> colecaoDataSource, String tipo) throws JRException {

		InputStream is = null;
		byte[] bytes = null;

		try {
			is = ReportService.class.getClassLoader().getResourceAsStream("reports/" + arquivoJasper);
			JRBeanCollectionDataSource ds = null;
			if (colecaoDataSource != null) {
				ds = new JRBeanCollectionDataSource(colecaoDataSource);
			}
			// PDF is matched exactly and XLS ignoring case. Any other type falls through both
			// branches and the method returns null.
			if (tipo.equals(REL_TIPO_PDF)) {
				bytes = JasperRunManager.runReportToPdf(is, parametros, ds);
			}
			else if (tipo.equalsIgnoreCase(REL_TIPO_XLS)) {
				bytes = ReportService.toXLS(is, parametros, ds);
			}
		} finally {
			// The template stream is closed whether or not the fill throws. A close failure is
			// only printed, so already produced bytes are still returned.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}

	private void escreverResponse(byte[] byteArrayRelatorio, String nomeArquivoGerado,
			String tipo, HttpServletResponse httpServletResponse) throws Exception, IOException {

		// The type selects the content type and an attachment filename with the extension
		// appended. nomeArquivoGerado is therefore expected without an extension. An unrecognized
		// type still writes the body, but without a content type or disposition header.
		if (tipo.equals(REL_TIPO_PDF)) {

			// Cria a resposta PDF.
			// Tipo de conteudo HTTP para saida de um arquivo PDF.
			httpServletResponse.setContentType(CONTENT_TYPE_PDF);
			// headers HTTP para downloads. Usar o parametro "Content-Disposition: attachment" para download e "Content-Disposition: inline" para outra coisa.
			httpServletResponse.setHeader( "Content-Disposition", ("attachment; filename=\"" + nomeArquivoGerado + ".pdf\"") );

		}
		else if (tipo.equals(REL_TIPO_XLS)) {

			// Cria a resposta XLS.
			// Tipo de conteudo HTTP para saida de uma planilha XLS.
			httpServletResponse.setContentType(CONTENT_TYPE_XLS);
			// Cabecalhos HTTP para o download desta planilha XLS
			httpServletResponse.setHeader( "Content-Disposition", ("attachment; filename=\"" + nomeArquivoGerado + ".xls\"") );

		}
		else if (tipo.equals(REL_TIPO_TXT)) {

			// Cria a resposta TXT.
			// Tipo de conteudo HTTP para saida de uma arquivo TXT.
			httpServletResponse.setContentType(CONTENT_TYPE_TXT);
			// Cabecalhos HTTP para o download deste arquivo TXT
			httpServletResponse.setHeader( "Content-Disposition", ("attachment; filename=\"" + nomeArquivoGerado + ".txt\"") );

		}

		// Seta o tamanho de Bytes do tipo de resposta a ser enviado.
		httpServletResponse.setContentLength( byteArrayRelatorio.length );
		// Seta o conteudo com os bytes que serao enviados ao usuario.
		httpServletResponse.getOutputStream().write(byteArrayRelatorio);
		// Envia resposta ao usuario.
		httpServletResponse.getOutputStream().flush();

	}

	/**
	 * Sends the bytes as a PDF download, appending .pdf to the name.
	 */
	public void escreverResponsePDF(byte[] byteArrayRelatorio, String nomeArquivoGerado,
			HttpServletResponse httpServletResponse) throws Exception, IOException {

		this.escreverResponse(byteArrayRelatorio, nomeArquivoGerado, REL_TIPO_PDF, httpServletResponse);

	}

	/**
	 * Sends the bytes as an XLS download, appending .xls to the name.
	 */
	public void escreverResponseXLS(byte[] byteArrayRelatorio, String nomeArquivoGerado,
			HttpServletResponse httpServletResponse) throws Exception, IOException {

		this.escreverResponse(byteArrayRelatorio, nomeArquivoGerado, REL_TIPO_XLS, httpServletResponse);

	}

	/**
	 * Sends the bytes as a plain-text download, appending .txt to the name.
	 */
	public void escreverResponseTXT(byte[] byteArrayRelatorio, String nomeArquivoGerado,
			HttpServletResponse httpServletResponse) throws Exception, IOException {

		this.escreverResponse(byteArrayRelatorio, nomeArquivoGerado, REL_TIPO_TXT, httpServletResponse);

	}

}
