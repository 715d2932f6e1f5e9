/*
 * Runs SQL against a SQL Server database and turns the rows into lists of objects through
 * ObjectMapper, or reads a single count. Every query method opens its own connection from
 * getDatabaseConnection and closes it via try-with-resources, so no connection is shared between
 * calls. Failures are printed and swallowed, which leaves the caller with a null list or a zero
 * count.
 */
package migration.adms.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

public abstract class DbUtil {
	/**
	 * Fetch size hint used by executeQuery; executeLargeQuery passes 500 instead.
	 */
	private static int fetchSize = 1000;
	public static List executeQuery(String sql,Class objClass) {
		List objs=null;
		System.out.println("-------------");
		try(Connection conn=getDatabaseConnection()){
			System.out.println("Connecting-----------"+conn);
			if(conn!=null){
				System.out.println("Connected");
				Statement stmt=conn.createStatement();
				stmt.setFetchSize(fetchSize);
				ResultSet rslt=stmt.executeQuery(sql);
				ObjectMapper obj=new ObjectMapper();
				objs=obj.mapResultSetToObject(rslt, objClass);
				stmt.close();
			}
			System.out.println("Executed-----"+conn);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return objs;
	}
	
	public static int getRowCount(String sql) {
		Integer count=null;
		try(Connection conn=getDatabaseConnection()){
			if(conn!=null){
				Statement stmt=conn.createStatement();
				ResultSet rslt=stmt.executeQuery(sql);
				if(rslt.next()) {
					// The query must expose a column labelled count; with no rows, or on any
					// failure, the method returns 0.
					count=rslt.getInt("count");
				}
				stmt.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count!=null ? count : 0;
	}
	public static List executeLargeQuery(String sql,Class objClass) {
		List objs=null;
		try(Connection conn=getDatabaseConnection()){
			if(conn!=null){
				Statement stmt=conn.createStatement();
				stmt.setFetchSize(500);
				 
				ResultSet rslt=stmt.executeQuery(sql);
				ObjectMapper obj=new ObjectMapper();
				objs=obj.mapResultSetToObject(rslt, objClass);
				stmt.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objs;
	}
	public static Connection getDatabaseConnection() throws SQLException,ClassNotFoundException  {
		String driver="com.microsoft.sqlserver.jdbc.SQLServerDriver";
		Class.forName(driver);
		System.out.println("---------Started Connection");
		// The adms.db.url system property overrides the built-in default URL.
		String connectionUrl=System.getProperty("adms.db.url", "jdbc:sqlserver://172.16.100.58:1433;databaseName=NULCougar;user=dbuser;password=<DB_PASSWORD>;");
		// Masks everything after password= up to the next semicolon before logging.
		System.out.println(connectionUrl.replaceAll("password=[^;]*", "password=****"));
		return DriverManager.getConnection(connectionUrl);		
	}
	
	/**
	 * Opens a MySQL connection with fixed credentials; none of the query methods here call it.
	 */
	public static Connection getMySqlDatabaseConnection() throws SQLException, ClassNotFoundException {
		Properties properties = new Properties();
		properties.put("user", "adms_user");
		properties.put("password","<MYSQL_PASSWORD>");
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/nulacs_db_prod1?"+
				"useUnicode=true&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC", properties);
	}
}
