package br.org.bratelix.websupport.util;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

/**
 * <p>
 * Classe responsavel por utilitarios relacionados a objetos.
 * </p>
 */
public class ObjectUtils {

	private ObjectUtils() {
	}

	/**
	 * <p>
	 * Verifica se o objeto é vazio.
	 * </p>
	 * 
	 * @param object
	 *            o objecto
	 * @return true caso seja nulo ou vazio
	 */
	public static boolean isEmpty(Object object) {
		boolean empty = false;
		if (object == null) {
			empty = true;
		} else if (object instanceof String) {
			// Whitespace-only strings count as empty.
			empty = object.toString().trim().equals("");
		} else if (object instanceof Collection<?>) {
			empty = ((Collection<?>) object).isEmpty();
		} else if (object instanceof Map<?, ?>) {
			empty = ((Map<?, ?>) object).isEmpty();
		} else if (object instanceof Object[]) {
			empty = ((Object[]) object).length < 1;
		}

		return empty;
	}
	
	
	public static Method getMethod(Object entidade, String methodName){
    	Method method = null;
        
		// Only public methods, inherited ones included, are searched; the first with a matching
		// name is returned regardless of parameters, and null when none matches.
		Method[] methods = entidade.getClass().getMethods();
		
		for (int i = 0; i < methods.length; i++) { 
			Method methodClasse = methods[i];				
			
			if(methodClasse.getName().equals(methodName)){
				method = methodClasse;
				break;
			}        	    	
		}		
        
        return method;    		
    }
}
