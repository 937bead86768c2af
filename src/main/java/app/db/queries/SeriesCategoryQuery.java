/*
 * Runs one of three read-only series-category queries on a SQLite connection and turns each row
 * into a SeriesCategoryWithSeries. kind picks the query: 0 joins to series_category and keeps
 * unlocked categories ordered by trimmed name ascending, and 1 keeps rows whose category is
 * unlocked, in rowid order. Any other value repeats the join in descending name order. The
 * category and series columns are parsed through the owner DAO's converters, cast to PrefsHelper,
 * and every statement is closed in a finally block, even when a row fails to parse.
 */
package app.db.queries;

import app.dispatch.PrefsHelper;

import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SeriesCategoryQuery implements Function1 {
	 /**
	  * Set once in the constructor; only 0 and 1 are distinct, and every other value takes the
	  * descending query.
	  */
	 public final int kind;
	 public final dao.SeriesCategoryWithSeriesDao owner;

	public SeriesCategoryQuery(dao.SeriesCategoryWithSeriesDao repository, int kind) {
	     this.kind  = kind;
	     this.owner = repository;
	 }

	 @Override
	public final Object invoke(Object obj) {
		 // The argument must be an androidx.sqlite.SQLiteConnection, or the cast throws ClassCastException.
		 androidx.sqlite.SQLiteConnection SQLiteConnection = (androidx.sqlite.SQLiteConnection) obj;
		 switch (this.kind) {
	          case 0:
	 	         ArrayList arrayList = new ArrayList();
	              // Columns are read by position 0, 1 and 2, which only works because the select
	              // list names them in that order.
	              SQLiteStatement preparedStatementL = SQLiteConnection.prepare(
	                 "\n        SELECT s.category_id, s.category, s.series \n"
	                 + "        FROM series_category_with_series s\n"
			    + "        INNER JOIN series_category c ON s.category_id = c.category_id\n"
			    + "        WHERE c.isLocked = 0\n"
			    + "        ORDER BY TRIM(c.category_name) ASC \n    "
	              );
	              try {
	              while (((androidx.sqlite.SQLiteStatement)preparedStatementL).step()) {
	        		  // A NULL column is passed on as null, both as the id and to the converter
	        		  // parsers.
	        		  arrayList.add(
	        			new SeriesCategoryWithSeries(
	        					preparedStatementL.isNull(0) ? null : preparedStatementL.getText(0),
	        					((PrefsHelper) this.owner.converters)
	        						.parseSeriesCategory(preparedStatementL.isNull(1) ? null : preparedStatementL.getText(1)),
	        					((PrefsHelper) this.owner.converters)
	        		  					.parseSeriesList(preparedStatementL.isNull(2) ? null : preparedStatementL.getText(2)))
	        		  );
	              }
	              // The return inside try still runs the finally, so the statement is closed
	              // before the list reaches the caller.
	              return arrayList;
	              }finally {
	            	  ((androidx.sqlite.SQLiteStatement) preparedStatementL).close();
	                }
	          case  1:
	         	 ArrayList arrayList2 = new ArrayList();
	              SQLiteStatement preparedStatementM = SQLiteConnection.prepare(
	                      "\n    SELECT * FROM series_category_with_series \n"
	                      + "    WHERE category_id IN (\n"
			      + "        SELECT category_id FROM series_category WHERE isLocked = 0\n"
			      + "    )\n"
			      + "    ORDER BY rowid\n"
	            );
	              try {
					// SELECT * fixes no column order, so indices are looked up by name. A missing
					// column throws before any row is read, and the finally still closes the
					// statement.
					int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM, "category_id");
					int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM, "category"); 
					int seriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM, "series");
		        	 while (((androidx.sqlite.SQLiteStatement)preparedStatementM).step()) {
		        		 arrayList2.add(
		        			new SeriesCategoryWithSeries(
		        					preparedStatementM.isNull(categoryIdIndex) ? null : preparedStatementM.getText(categoryIdIndex),
		        					((PrefsHelper) this.owner.converters)
		        						.parseSeriesCategory(preparedStatementM.isNull(categoryIndex) ? null : preparedStatementM.getText(categoryIndex)),
		        					((PrefsHelper) this.owner.converters)
		        		  					.parseSeriesList(preparedStatementM.isNull(seriesIndex) ? null : preparedStatementM.getText(seriesIndex)))
		        		  );
		                }
		              return arrayList2;
		              }finally {
			             ((androidx.sqlite.SQLiteStatement) preparedStatementM).close();
		                }
	          // Any kind other than 0 or 1 lands here and gets the descending order.
	          default:
	        	  ArrayList arrayList3 = new ArrayList();
	              SQLiteStatement preparedStatementN = SQLiteConnection.prepare(
	                 "\n        SELECT s.category_id, s.category, s.series \n"
	                 + "        FROM series_category_with_series s\n"
			    + "        INNER JOIN series_category c ON s.category_id = c.category_id\n"
			    + "        WHERE c.isLocked = 0\n"
			    + "        ORDER BY TRIM(c.category_name) DESC \n    "
	              );
	              try {
	              while (((androidx.sqlite.SQLiteStatement)preparedStatementN).step()) {
	        		  arrayList3.add(
	        			new SeriesCategoryWithSeries(
	        					preparedStatementN.isNull(0) ? null : preparedStatementN.getText(0),
	        					((PrefsHelper) this.owner.converters)
	        						.parseSeriesCategory(preparedStatementN.isNull(1) ? null : preparedStatementN.getText(1)),
	        					((PrefsHelper) this.owner.converters)
	        		  					.parseSeriesList(preparedStatementN.isNull(2) ? null : preparedStatementN.getText(2)))
	        		  );
	              }
	              return arrayList3;
	              }finally {
	            	  ((androidx.sqlite.SQLiteStatement) preparedStatementN).close();
	                }
	        }
	    }
	}
