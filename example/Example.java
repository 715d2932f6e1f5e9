// One short example of DbUtil on the stand-in of stubs/setup.sql: the README gives the command.
import java.sql.Connection;
import migration.adms.util.DbUtil;

public class Example {
	public static class Row {
		private int id;
		private String name;
		public String toString() {
			return id+" "+name;
		}
	}
	public static void main(String[] args) throws Exception {
		System.out.println(DbUtil.executeQuery("SELECT id, name FROM sample ORDER BY id", Row.class));
		System.out.println(DbUtil.executeLargeQuery("SELECT id, name FROM sample ORDER BY id", Row.class));
		System.out.println(DbUtil.getRowCount("SELECT COUNT(*) AS count FROM sample"));
		try(Connection conn=DbUtil.getMySqlDatabaseConnection()){
			System.out.println(conn.getCatalog());
		}
	}
}
