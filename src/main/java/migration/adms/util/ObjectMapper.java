/*
 * Turns each remaining row of a ResultSet into a new instance of the given class, copying every
 * column value into the declared field whose name matches the column label, ignoring case.
 */
package migration.adms.util;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

public class ObjectMapper {
	public List mapResultSetToObject(ResultSet rslt,Class objClass) throws Exception {
		ResultSetMetaData meta=rslt.getMetaData();
		// Indexed by 1-based column number with slot 0 unused; a null slot means no field matched
		// that column, so its value is skipped.
		Field[] fields=new Field[meta.getColumnCount()+1];
		for(int i=1;i<fields.length;i++) {
			for(Field field:objClass.getDeclaredFields()) {
				if(field.getName().equalsIgnoreCase(meta.getColumnLabel(i))) {
					field.setAccessible(true);
					fields[i]=field;
				}
			}
		}
		List objs=new ArrayList();
		while(rslt.next()) {
			Object obj=objClass.getDeclaredConstructor().newInstance();
			for(int i=1;i<fields.length;i++) {
				if(fields[i]!=null) {
					fields[i].set(obj, rslt.getObject(i));
				}
			}
			objs.add(obj);
		}
		return objs;
	}
}
