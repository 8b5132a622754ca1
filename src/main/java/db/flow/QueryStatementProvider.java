package db.flow;

import I4.a_2;
import fg.g_2;
import k5.l;
import kotlin.jvm.functions.Function0;

/**
 * Opens a connection for the given name; kind 0 switches the connection to query-only mode.
 */
public final class QueryStatementProvider implements Function0 {
	public final int kind;

	public final l database;

	public final String sql;

	public QueryStatementProvider(l connectionFactory, String queryBatchSql, int kind) {
		this.kind = kind;
		database = connectionFactory;
		sql = queryBatchSql;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				a_2 stmt = database.c(sql);
				g_2.f(stmt, "PRAGMA query_only = 1");
				return stmt;
			default:
				return database.c(sql);
		}
	}
}
