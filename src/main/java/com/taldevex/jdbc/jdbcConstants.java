package com.taldevex.jdbc;

/**
* JDBC constants
*
*/
public interface jdbcConstants {
    
    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet is automatically incremented. 
    */
    public static final boolean isAutoIncrement = false;
    
    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet is case sensitive. 
    */
    public static final boolean isCaseSensitive = true;
    

    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet can be used in a where clause. 
    */
    public static final boolean isSearchable = true;

    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet has a cash value. 
    */
    public static final boolean isCurrency = false;

    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet can be signed or unsigned. 
    */
    public static final boolean isSigned = true;

    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet is ReadOnly. 
    */
    public static final boolean isReadOnly = false;

    /**
    * Indicates whether the designated column in the specified row of 
    * the ResultSet is updatable or Writable
    */
    public static final boolean isWritable = true;

   
    /**
    * Null values are sorted high means an are treated a larger than any other value.
    */
    public static final boolean nullsAreSortedHigh = false;

    /**
    * Null values are sorted low means an are treated as smaller than any other value.
    */
    public static final boolean nullsAreSortedLow = true;

    /**
    * Null values are sorted at start means that they are placed at the beginning, reguardless
    * of the order by clause
    */
    public static final boolean nullsAreSortedAtStart = false;

    /**
    * Null values are sorted at end means that they are placed at the end, reguardless
    * of the order by clause
    */
    public static final boolean nullsAreSortedAtEnd = false;

    /**
    * The database users it's own local files.
    */
    public static final boolean usesLocalFiles = false;

    /**
    * Each table uses it's own local files.
    */
    public static final boolean usesLocalFilePerTable = false;

    /**
    *  Does the database treat mixed case unquoted SQL identifiers as case sensitive
    * and as a result store them in mixed case -- false means no.
     */
    public static final boolean supportsMixedCaseIdentifiers = false;

    /**
    * Identifiers are stored uppercase unless quoted.
    */
    public static final boolean storesUpperCaseIdentifiers = true;

    /**
    * Identifiers are stored lowercase unless quoted.
    */
    public static final boolean storesLowerCaseIdentifiers = false;

    /**
    * Identifiers are stored in mixed case unless quoted.
    */
    public static final boolean storesMixedCaseIdentifiers = false;

    /**
    * Does the database treat mixed case quoted SQL identifiers as case sensitive
    * and as a result store them in mixed case -- true means yes.
    */
    public static final boolean supportsMixedCaseQuotedIdentifiers = true;

    /**
    * Quoted identifiers are stored upper case
    */
    public static final boolean storesUpperCaseQuotedIdentifiers = false;

    /**
    * Quoted identifiers are stored lower case
    */
    public static final boolean storesLowerCaseQuotedIdentifiers = false;

    /**
    * Does the database treat mixed case quoted SQL identifiers as
    * case insensitive and store them in mixed case -- true means yes.
     */
    public static final boolean storesMixedCaseQuotedIdentifiers = true;

    /**
    * Is "ALTER TABLE" with add column supported?
    */
    public static final boolean supportsAlterTableWithAddColumn = true;

    /**
    * Is "ALTER TABLE" with drop column supported?
    */
    public static final boolean supportsAlterTableWithDropColumn = true;

    /**
    * Is column aliasing supported?
    */
    public static final boolean supportsColumnAliasing = true;

    /**
    * Are concatenations between NULL and non-NULL values NULL?
    */
    public static final boolean nullPlusNonNullIsNull = true;

    /**
    * Is the CONVERT function between SQL types supported
    */
    public static final boolean supportsConvert = false;

    /**
    * Are table correlation names supported.
    */
    public static final boolean supportsTableCorrelationNames = true;

    /**
    * If table correlation names are supported, are they restricted to be different from the names of the tables?
    */
    public static final boolean supportsDifferentTableCorrelationNames = true;

    /**
    * Are expressions in "ORDER BY" lists supported
    */
    public static final boolean supportsExpressionsInOrderBy = true;

    /**
    * Can an "ORDER BY" clause use columns not in the SELECT
    */
    public static final boolean supportsOrderByUnrelated = true;

    /**
    * Is some form of "GROUP BY" clause supported
    */
    public static final boolean supportsGroupBy = true;

    /**
    * Can a "GROUP BY" clause use columns not in the SELECT
    */
    public static final boolean supportsGroupByUnrelated = false;

    /** 
    * Can a "GROUP BY" clause add columns not in the SELECT provided
    * it specifies all the columns in the SELECT
    */
    public static final boolean supportsGroupByBeyondSelect = true;

    /**
    * Is the escape character in "LIKE" clauses supported
    */
    public static final boolean supportsLikeEscapeClause = true;

    /**
    * Are multiple ResultSets from a single execute supported
    */
    public static final boolean supportsMultipleResultSets = true;

    /**
    * Can we have multiple transactions open at once
    */
    public static final boolean supportsMultipleTransactions = true;

    /**
    * Can columns be defined as non-nullable
    */
    public static final boolean supportsNonNullableColumns = true;

    /**
    * Is the ODBC Minimum SQL grammar supported
    */
    public static final boolean supportsMinimumSQLGrammar = true;

    /**
    * Is the ODBC Core SQL grammar supported
    */
    public static final boolean supportsCoreSQLGrammar = true;

    /**
    * Is the ODBC Extended SQL grammar supported
    */
    public static final boolean supportsExtendedSQLGrammar = true;

    /**
    * Is the ANSI92 entry level SQL grammar supported
    */
    public static final boolean supportsANSI92EntryLevelSQL = true;

    /**
    * Is the ANSI92 intermediate SQL grammar supported
    */
    public static final boolean supportsANSI92IntermediateSQL = true;

    /**
    * Is the ANSI92 full SQL grammar supported
    */
    public static final boolean supportsANSI92FullSQL = false;

    /**
    * Is the SQL Integrity Enhancement Facility supported
    */
    public static final boolean supportsIntegrityEnhancementFacility = true;

    /**
    * Is some form of outer join supported
    */
    public static final boolean supportsOuterJoins = true;

    /**
    * Are full nested outer joins supported
    */
    public static final boolean supportsFullOuterJoins = false;

    /**
    * Is there limited support for outer joins
    */
    public static final boolean supportsLimitedOuterJoins = true;

    /**
    * Is the database catalog at start of fully qualified names.
    */
    public static final boolean isCatalogAtStart = true;

    /**
    * Does the database support the use of schemas when using DML 
    */
    public static final boolean supportsSchemasInDataManipulation = true;

    /**
    * Does the database support the use of schemas when using calling procedures.
    */
    public static final boolean supportsSchemasInProcedureCalls = true;

    /**
    * Does the database support the use of schemas when using creating tables.
    */
    public static final boolean supportsSchemasInTableDefinitions = true;

    /**
    * Does the database support the use of schemas when using creating indexes.
    */
    public static final boolean supportsSchemasInIndexDefinitions = false;

    /**
    * Can a schema name be used in a privilege definition
    */
    public static final boolean supportsSchemasInPrivilegeDefinitions = false;

    /**
     * Can a catalog name be used in a data manipulation statement, i.e. update, delete, select
     */
    public static final boolean supportsCatalogsInDataManipulation = false;

    /**
     * Can a catalog name be used in a stored procedure call
     */
    public static final boolean supportsCatalogsInProcedureCalls = false;

    /**
     * Can a catalog name be used in a table definition
     */
    public static final boolean supportsCatalogsInTableDefinitions = false;

    /**
     * Can a catalog name be used in an index definition
     */
    public static final boolean supportsCatalogsInIndexDefinitions = false;

    /**
     * Can a catalog name be used in a privilege definition
     */
    public static final boolean supportsCatalogsInPrivilegeDefinitions = false;

    /**
     * Is positioned DELETE supported
     */
    public static final boolean supportsPositionedDelete = false;

     /**
     * Is positioned UPDATE supported
     */
    public static final boolean supportsPositionedUpdate = false;

    /**
     * Are savepoints supported
     */
    public static final boolean supportsSavepoints = false;

    /**
     * Is SELECT for UPDATE supported
     */
    public static final boolean supportsSelectForUpdate = false;

    /**
     * Are stored procedure calls using the stored procedure escape 
     * syntax supported
     */
    public static final boolean supportsStoredProcedures = true;

    /**
    * Are subqueries in comparison expressions supported 
    */
    public static final boolean supportsSubqueriesInComparisons = true;

    /**
    * Are subqueries in exists expressions supported 
    */
    public static final boolean supportsSubqueriesInExists = false;

    /**
    * Are subqueries in "in" statements supported
    */
    public static final boolean supportsSubqueriesInIns = true;

    /**
    * Are subqueries in quantified expressions supported
    */
    public static final boolean supportsSubqueriesInQuantifieds = false;

    /**
    * Are correlated subqueries supported 
    */
    public static final boolean supportsCorrelatedSubqueries = false;

    /**
    * Is SQL UNION supported
    */
    public static final boolean supportsUnion = false;

    /**
    * Is SQL UNION ALL supported
    */
    public static final boolean supportsUnionAll = true;

    /**
    * Can cursors remain open across commits
    */
    public static final boolean supportsOpenCursorsAcrossCommit = false;

    /**
    * Can cursors remain open across rollbacks
    */
    public static final boolean supportsOpenCursorsAcrossRollback = false;

    /**
    * Can statements remain open across commits
    */
    public static final boolean supportsOpenStatementsAcrossCommit = true;

    /**
    * Can statements remain open across rollbacks
    */
    public static final boolean supportsOpenStatementsAcrossRollback = true;

    /**
    * Does the value returned from getMaxRowSize include the sizes
    * of column types BLOB and LONGVARCHAR
    */
    public static final boolean doesMaxRowSizeIncludeBlobs = true;

    /**
    * Are transactions supported at all.
    */
    public static final boolean supportsTransactions = true;

    /**
    * Are both data definition and data manipulation transactions
    * supported in a transaction.
    */
    public static final boolean supportsDataDefinitionAndDataManipulationTransactions = true;

    /**
    * Is only data manipulation statements within a
    * transacation supported?
    */
    public static final boolean supportsDataManipulationTransactionsOnly = false;

    /**
    * Does a data definition statement force a transaction to commit
    */
    public static final boolean dataDefinitionCausesTransactionCommit = false;

    /**
    * Is the data definition statment ignored or does it cause an error when 
    * using a transaction.
    */
    public static final boolean dataDefinitionIgnoredInTransactions = false;

    /**
    * Are Named parameters supported in SQL statements.
    */
    public static final boolean supportsNamedParameters = false;

    /**
    * Are multiple open result sets supported.
    */
    public static final boolean supportsMultipleOpenResults = false;

    /**
    * Is result set holdability supported.
    */
    public static final boolean supportsResultSetHoldability = false;

    /**
    * Is statement pooling supported. Statement pooling, means keeping prepared 
    * statements in a pool (or cache) and resuming them when needed again 
    * (after closing / disconnecting). 
    */
    public static final boolean supportsStatementPooling = false;

    /**
    * The maximum number of bytes this database allows for
    * the Max Field Size for Binary, Varchar, LongVarBinary,
    * and LongVarChar columns. Note, zero means there is no limit.
    */
    public static final int maxFieldSize = 0;

    /** 
    * The maximum number of rows setting.
    */
    public static final int maxRows = 34;

    /**
    * The default SQL timeout.
    */
    public static final int defaultSQLTimeout = 0;

    /**
    * This value contains major version of the database.
    */
    public static final int majorVersion = 4;


    /**
    * This value contains minor version of the database.
    */
    public static final int minorVersion = 2;

    /**
    * If true this driver is fully compliant.
    */
    public static final boolean isFullyCompliant = true;

    /**
    * Size of the data page in the database.
    */
    public static final int maxSizeVarChar = 4096;

    /**
    * Size of the data page in the database.
    */
    public static final int maxSizeVarBinary = 4096;

    /**
    * Max. number of hex characters in an inline binary literal
    */
    public static final int maxBinaryLiteralLength = 65536;

    /**
    * Max. number of characters in a string literal
    */
    public static final int maxCharLiteralLength = 65536;

    /**
    * Max. allowable identifier length (schema, table, column) */
    public static final int maxColumnNameLength = 128;

    /**
    * Maximum number of columns in a group by clause
    * Note, zero means there is no limit.
    */
    public static final int maxColumnsInGroupBy = 0;

    /**
    * Maximum number of columns in an index
    * Note, zero means there is no limit.
    */
    public static final int maxColumnsInIndex = 0;

    /**
    * Max. number of columns in an order by clause
    * Note, zero means there is no limit.
    */
    public static final int maxColumnsInOrderBy = 0;

    /**
    * Max. number of columns in a select clause
    * Note, zero means there is no limit.
    */
    public static final int maxColumnsInSelect = 0;

    /**
    * Max. number of columns in a table
    * Note, zero means there is no limit.
    */
    public static final int maxColumnsInTable = 0;

    /**
    * Max. number of connections the database allows at one time.
    * Note, zero means there is no limit.
    */
    public static final int maxConnections = 0;

    /**
    * Maximum number of characters that can be used for a cursor name
    * Note, zero means there is no limit.
    */
    public static final int maxCursorNameLength = 0;

    /**
    * Maximum number of bytes in an index.
    * Note, zero means there is no limit.
    */
    public static final int maxIndexLength = 0;

    /**
    * The maximum number of charcters in a schema name
    * Note, zero means there is no limit.
    */
    public static final int maxSchemaNameLength = 128;

    /**
    * The maximum number of characters in a procedure name
    * Note, zero means there is no limit.
    */
    public static final int maxProcedureNameLength = 128;

    /**
    * Maximum number of characters in a catalog name
    * Note, zero means there is no limit.
    */
    public static final int maxCatalogNameLength = 128;

    /**
    * Maximum number of bytes in a single row
    * Note, zero means there is no limit.
    */
    public static final int maxRowSize = 0;

    /**
    * Maximum number of characters in a single SQL statement
    * Note, zero means there is no limit.
    */
    public static final int maxStatementLength = 65536;

    /**
    * Maximum number of simultaneously active statements
    * Note, zero means there is no limit.
    */
    public static final int maxStatements = 0;


    /**
    * Maximum number of characters  in a table name
    * Note, zero means there is no limit.
    */
    public static final int maxTableNameLength = 128;

    /**
    * Maximum number of tables in a select statement
    * Note, zero means there is no limit.
    */
    public static final int maxTablesInSelect = 0;

    /**
    * Maximum number of characters in a user name
    * Note, zero means there is no limit.
    */
    public static final int maxUserNameLength = 128;

    /**
    * Database product name.
    */
    public static final String DATABASE_PRODUCT_NAME = "PointBase";

    /**
    * The full version of the PointBase database.
    */
    public static final String PRODUCT_VERSION = "4.2ECF build 183";

    /**
    * The PointBase JDBC driver name.
    */
    public static final String DRIVER_NAME = "PointBase JDBC Driver";

    /**
    * A comma delimited list of keywords that are
    * not in SQL92 core.
    */
    public static final String SQL_KEYWORDS = "";

    /**
    * A comma delimited list of numeric functions.
    */
    public static final String NUMERIC_FUNCTIONS = "+,-,*,/";

    /**
    * A comma delimited list of string functions.
    */
    public static final String STRING_FUNCTIONS  = "SUBSTRING,LENGTH,UPPER,LOWER,TRIM,POSITION";

    /**
    * A comma delimited list of system functions.
    */
    public static final String SYSTEM_FUNCTIONS = "SYSDATE,USERID,CURRENT_SCHEMA,CURRENT_SESSION,CURRENT_USER,CURRENT_TRANSACTION,CURRENT_PATH";

    /**
    * A comma delimited list of time and date functions.
    */
    public static final String TIMEDATE_FUNCTIONS  = "CURRENT_DATE,CURRENT_TIMESTAMP,CURRENT_TIME";

    /**
    * The string used to quote SQL identifiers.
    */
    public static final String IDENTIFIER_QUOTE_STRING  = "\"";

    /**
    * This is the string used to escape '_' and '%' in a search string.
    */
    public static final String SEARCH_ESCAPE_STRING = "\\";

    /**
    * Contains the non alphanumeric characters that may be used in identifiers.
    */
    public static final String EXTRA_NAME_CHARACTERS = "#@$";

    /**
    * Database vendor's preferred term for "schema".
    */
    public static final String SCHEMA_TERM = "SCHEMA";

    /**
    * Database vendor's preferred term for "procedure".
    */
    public static final String PROCUEDURE_TERM = "PROCEDURE";

    /**
    * Database vendor's preferred term for "catalog".
    */
    public static final String CATALOG_TERM = "CATALOG";

    /**
    * Database vendor's preferred term for "." seperator
    */
    public static final String CATALOG_SEPARATOR = ".";


    /**
    * Database vendor's preferred term to indicated that
    * the driver should be initalized as embedded
    */
    public static final String EMBEDDED_TOKEN  = "embedded";

    /**
    * Database vendor's preferred term to indicated that
    * the driver should be initalized as server
    */
    public static final String SERVER_TOKEN  = "server";

    /**
    * Statement is forward only.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int STMT_TYPE_FORWARD_ONLY = 1;

    /**
    * Statement is scroll insensitive.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int STMT_TYPE_SCROLL_INSENSITIVE = 2;

    /**
    * Statement is scroll sensitive.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int STMT_TYPE_SCROLL_SENSITIVE = 4;

    /**
    * Statement is a read only statment.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int STMT_CONCUR_READ_ONLY  = 16;

    /**
    * Statement is a updateable statement.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int STMT_CONCUR_UPDATABLE   = 32;

    /**
    * The fetch direction is forward.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_FETCH_FORWARD   = 1;

    /**
    * The fetch direction is reverse.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_FETCH_REVERSE  = 2;

    /**
    * The fetch direction is unknown.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_FETCH_UNKNOWN  = 4;

    /**
    * The cursor is on the last row.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_LAST_ROW = 2147483647;

    /**
    * The cursor is after last row.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_AFTER_LAST_ROW  = -2147483647;

    /**
    * The cursor is on the first row.
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_FIRST_ROW = 1;

    /**
    * The cursor is before the first row
	* This constant is used in the driver internally and should not
	* be used by a developer/user.
    */
    public static final int RS_BEFORE_FIRST_ROW  = 0;

    /**
    * The value used to initially the compress key
    */
    public static final String INITIAL_KEY_EXCHANGE = "INITIAL_EXCHANGE_KEY_PLACEHOLDER";

    /**
    * Special driver command for issuing an orderly shutdown
    * of the server.
    */
    public static final int COMMAND_SHUTDOWN = -1000;

    /**
    * Special driver command for issuing an forced shutdown
    * of the server.  This option is not the preferred
    * shutdown option.
    */
    public static final int COMMAND_SHUTDOWN_FORCE = -1001;

    /**
     * JDBC 2.0 Blob value.
     */
    public static final int JDBC20_BLOB = 2004;

    /**
     * JDBC 2.0 Clob value.
     */
    public static final int JDBC20_CLOB = 2005;

    /**
    * Retrieve what features of a protocol are available to the
    * client, based on the values of this constant.
    */
    public static final String ENCRYPTION_AVAILABLE = "one";
    /**
     * All values in this group must stay distinct from one another, since each one names a
     * different feature.
     */
    public static final String ENCRYPTION_NOT_AVAILABLE = "two";
    public static final String APICACHE_AVAILABLE = "three";
    public static final String UNISYNC_AVAILABLE = "four";
    public static final String TRIGGER_AVAILABLE = "five";
    public static final String SHUTDOWN_AVAILABLE = "six";
    public static final String SET_ASSIGN_AVAILABLE = "seven";

    // STATES IN USE
    
    /**
    * Invalid state
    */
    public static final int XA_STATE_INVALID = -1;

    /**
    * Xid does not exsist
    */
    public static final int XA_STATE_XID_NON_EXISTENT = 0;


    /**
    * Xid not associated with any connection
    */
    public static final int XA_STATE_XID_NOT_ASSOCIATED = 1;

    /**
    * Xid associated with a connection
    */
    public static final int XA_STATE_XID_ASSOCIATED = 2;

    /**
    * Xid's association suspended
    */
    public static final int XA_STATE_XID_ASSOCIATION_SUSPENDED = 3;

    /**
    * Xid prepared
    */
    public static final int XA_STATE_XID_PREPARED = 4;

    /**
    * Xid must be rolledback
    */
    public static final int XA_STATE_XID_ROLLBACK_ONLY = 5;

    /**
    * Xid heuristically complete
    */
    public static final int XA_STATE_XID_HEURISTICALLY_COMPLETE = 6;

    // RESOURCE INDEXES IN USE

    /**
    * XA start operation
    */
    public static final int XA_RESOURCE_START_TMNOFLAGS = 0;

    /**
    * XA start operation
    */
    public static final int XA_RESOURCE_START_TMJOIN = 1;

    /**
    * XA start operation
    */
    public static final int XA_RESOURCE_START_TMRESUME = 2;

    /**
    * XA end operation
    */
    public static final int XA_RESOURCE_END_TMSUCCESS = 3;

    /**
    * XA end operation
    */
    public static final int XA_RESOURCE_END_TMFAIL = 4;

    /**
    * XA end operation
    */
    public static final int XA_RESOURCE_END_TMSUSPEND = 5;

    /**
    * XA prepare operation
    */
    public static final int XA_RESOURCE_PREPARE = 6;

    /**
    * XA one phase commit
    */
    public static final int XA_RESOURCE_COMMIT_ONEPHASE = 7;

    /**
    * XA two phase commit
    */
    public static final int XA_RESOURCE_COMMIT_TWOPHASE = 8;

    /**
    * XA rollback
    */
    public static final int XA_RESOURCE_ROLLBACK = 9;

    /**
    * size of the XID when recovery is called
    */
    public static final int XA_RESOURCE_RECOVER_XID_SIZE = 25;

    /**
    * Old database flag
    */
    public static final int DB_FLAG_OLD = 0;

    /**
    * New database flag
    */
    public static final int DB_FLAG_NEW = 1;

    /**
    * force and/or shutdown flag
    */
    public static final int DB_FLAG_FORCE = 2;

    /** This corresponds to int value <code>1</code>
      * as indicated by the JDBC3 specification. */
    public static final int RETURN_GENERATED_KEYS = 1;

    /** This corresponds to int value <code>2</code>
      * as indicated by the JDBC3 specification. */
    public static final int NO_GENERATED_KEYS = 2;

}
