/*
 * Part of the SQL Server stand-in (H2 in MSSQLServer mode), named by stubs/standin.properties.
 * H2 cannot parse the T-SQL batch of ArquivoRepository.customSave, which declares a table
 * variable, inserts with OUTPUT INSERTED.<key> INTO it and selects the key back. This inspector
 * rewrites that batch into H2's "SELECT <key> FROM FINAL TABLE (INSERT ...)", which inserts the row
 * and gives back the same key as a query; every other statement reaches H2 as written.
 */
package standin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.resource.jdbc.spi.StatementInspector;

public class TradutorTSql implements StatementInspector {

	private static final long serialVersionUID = 1L;

	private static final Pattern INSERT_OUTPUT = Pattern.compile(
			"\\s*DECLARE\\s+@(\\w+)\\s+TABLE\\s*\\(\\s*(\\w+)\\s+\\w+\\s*\\)\\s*"
					+ "(INSERT\\s+INTO\\s+[\\w.]+\\s*\\([^)]*\\))\\s*"
					+ "OUTPUT\\s+INSERTED\\.(\\w+)\\s+INTO\\s+@\\1\\s*"
					+ "(VALUES\\s*\\(.*\\))\\s*"
					+ "SELECT\\s+\\2\\s+FROM\\s+@\\1\\s*",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	@Override
	public String inspect(String sql) {
		Matcher batch = INSERT_OUTPUT.matcher(sql);
		if (!batch.matches()) {
			return sql;
		}
		return "SELECT CAST(" + batch.group(4) + " AS VARCHAR(36)) AS " + batch.group(2)
				+ " FROM FINAL TABLE (" + batch.group(3) + " " + batch.group(5) + ")";
	}
}
