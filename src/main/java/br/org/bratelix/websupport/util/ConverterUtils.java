package br.org.bratelix.websupport.util;

import br.org.bratelix.websupport.exception.BratelixException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConverterUtils {
	
	private static final Logger log = LoggerFactory.getLogger(ConverterUtils.class);

	private ConverterUtils() {
	}
	
	public static void inputStreamToFile(InputStream is, File file){
		try (FileOutputStream out = new FileOutputStream(file)) {
    		 byte[] buffer = new byte[1024];
    		 int len;
    		 // Reading stops at end of stream (-1); a read of 0 bytes would also stop the copy.
    		 while ((len = is.read(buffer)) > 0) {
    			 out.write(buffer, 0, len);
    		 }
    		 out.flush();
    		 }catch (IOException e) {
    			 log.error("Erro ao ler o InputStream em: ConverterUtils.inputStreamToFile",e);
    			 throw new BratelixException("Não foi possível converter o InputStream em File");
             }finally{
            	 // The input stream is closed here whether or not the copy succeeds, so callers
            	 // must not reuse it.
            	 try {
					if(is != null){
					is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
             }
	}
	
	/**
	 * Recebe uma String no formato dd/MM/yyyy e converte para um objeto Date.<br>
	 * 
	 * @param strData
	 *            String no formato dd/MM/yyyy
	 */
	public static Date stringToDate(String strData) {
		// Null format falls back to dd/MM/yyyy.
		return stringToDate(strData, null);
	}

	/**
	 * Converte uma String em um objeto Date no formato especificado
	 * 
	 * @param strData
	 *            String que possui uma data
	 * @param formato
	 *            formato da data contida na String
	 */
	public static Date stringToDate(String strData, String formato) {
		Date date = null;		
		// Null input returns null rather than throwing.
		if (strData != null) {
			try {
				// A new SimpleDateFormat per call avoids sharing a non-thread-safe instance.
				// Parsing is lenient, so "32/01/2020" rolls over to 01/02/2020 instead of failing.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				if (formato != null) {
					dateFormat = new SimpleDateFormat(formato);
				}
				date = dateFormat.parse(strData);
			} catch (ParseException e) {
				throw new BratelixException(e);
			}
		}
		return date;
	}
	
}
