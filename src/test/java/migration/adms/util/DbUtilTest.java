/*
 * Runs DbUtil queries and connections against a live database whose URL is set as a system
 * property before any test, assuming the sample table holds rows with ids 1 to 3.
 */
package migration.adms.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DbUtilTest {
	public static class Row {
		private Integer id;
		private String name;
	}

	@BeforeClass
	public static void pointAtStandIn() {
		System.setProperty("adms.db.url", "jdbc:mysql://127.0.0.1:3306/NULCougar?user=dbuser&password=<DB_PASSWORD>");
	}

	@Test
	public void executeQueryMapsRowsByLabelIgnoringCase() {
		// The upper-case ID label still fills field id, and city, which has no matching field, is
		// ignored.
		List rows=DbUtil.executeQuery("SELECT ID, name, city FROM sample ORDER BY id", Row.class);
		assertEquals(3, rows.size());
		Row last=(Row)rows.get(2);
		assertEquals(Integer.valueOf(3), last.id);
		assertEquals("Cy", last.name);
		// A query on a missing table is expected to give null rather than an empty list or an
		// exception.
		assertNull(DbUtil.executeQuery("SELECT * FROM missing", Row.class));
	}

	@Test
	public void executeLargeQueryMapsRows() {
		List rows=DbUtil.executeLargeQuery("SELECT id, name FROM sample WHERE id>1 ORDER BY id", Row.class);
		assertEquals(2, rows.size());
		assertEquals("Bob", ((Row)rows.get(0)).name);
	}

	@Test
	public void getRowCountReadsCountColumn() {
		assertEquals(3, DbUtil.getRowCount("SELECT COUNT(*) AS count FROM sample"));
		// Without the count alias the expected result is 0, so getRowCount is taken to read the
		// column by that label.
		assertEquals(0, DbUtil.getRowCount("SELECT COUNT(*) FROM sample"));
	}

	@Test
	public void getDatabaseConnectionMasksPassword() throws Exception {
		PrintStream out=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try(Connection conn=DbUtil.getDatabaseConnection()){
			assertEquals("NULCougar", conn.getCatalog());
		} finally {
			// Restored in finally so a failed connection does not leave later tests printing into
			// the buffer.
			System.setOut(out);
		}
		assertFalse(printed.toString().contains("<DB_PASSWORD>"));
	}

	@Test
	public void getMySqlDatabaseConnectionOpensTarget() throws Exception {
		try(Connection conn=DbUtil.getMySqlDatabaseConnection()){
			assertEquals("nulacs_db_prod1", conn.getCatalog());
		}
	}
}
