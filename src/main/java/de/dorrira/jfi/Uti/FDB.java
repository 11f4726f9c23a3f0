/*
 * Opens JDBC connections to a database named either as a registered ODBC data source or as a file
 * path, creates statements, runs queries and updates, and turns result sets and metadata into
 * string arrays. createDBConnection resolves the name through checkDBName and picks an ODBC or
 * SQLite URL from the file extension. It records the kind of connection in the shared static flags
 * DBAccess and DBSqlite, which getDBtrue and getDBfalse later read to choose boolean literals.
 * Each statement from createDBStatement owns a fresh connection, so callers hand it to
 * closeDBStatement, which closes both. Most failures are logged through FProt and reported as
 * null, empty arrays, "*" or zero counts rather than thrown.
 */
package de.dorrira.jfi.Uti;

import at.jta.Key;
import at.jta.RegistryErrorException;
import at.jta.Regor;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Most methods are static; getColumnNamesAsString, getColumns, getColumnsAsString and
 * getName4Query need an object, usually obtained from instance().
 */
public class FDB
{
	/**
	 * Each row pairs a file extension with the ODBC driver name placed inside Driver={...}; for
	 * example "xls" yields "Microsoft Excel Driver (*.xls)" in the URL built by
	 * createDBConnection.
	 */
	private final static String[ ] []	accessTreiber=
	{
		{ "mdb", "Microsoft Access Driver"	},
		{ "xls", "Microsoft Excel Driver"	},
	};

	/**
	 * Only a match on the extension matters for choosing the SQLite driver; the second column
	 * appears only in the log text.
	 */
	private final static String[ ] []	sqliteTreiber=
	{
		{ "sdb", "SQLite Driver" },
		{ "sqlite", "SQLite Driver" },
		{ "sqlite3", "SQLite Driver" },
	};

	/**
	 * createDBConnection only ever sets this to true, so once an ODBC connection has opened it
	 * stays set for every later caller.
	 */
	private static boolean				DBAccess=false;
    
    /**
     * Once any SQLite connection has opened this stays true, and getDBtrue/getDBfalse then return
     * 1/0 even for later ODBC connections.
     */
    private static boolean				DBSqlite=false;

    /**
     * Created lazily by instance() and then reused.
     */
    private static FDB					instance=null;

    /**
     * Opens a connection only to test it and closes it again; a failing close is logged but still
     * counts as success. The call also sets DBAccess or DBSqlite as a side effect.
     */
    public static boolean checkDBConnection( final String DBName )
	{
		final Connection DBVerbindung=createDBConnection( DBName );

		if(DBVerbindung != null)
		{
			try
			{
				DBVerbindung.close( );
			}
			catch(final SQLException e)
			{
				handleException( e );
			}

			return true;
		}
		else
		{
			return false;
		}
	}

    /**
     * Returns {name, extension}. A registered data source yields {DSN as spelled in the registry,
     * ""}, and the empty extension makes createDBConnection use the plain jdbc:odbc URL. A file
     * yields its path without the extension plus the extension. If neither matches, both entries
     * stay "".
     */
    private static String[ ] checkDBName( final String DBName )
	{
    	final String[ ] rc=new String[ 2 ];

    	rc[ 0 ]="";
		rc[ 1 ]="";

		final String[ ] DBs=getRegistrierteDBs( );

		boolean isRegDB=false;

		// The registry list holds bare DSNs (no file names), the comparison ignores case, and the
		// first match wins.
		for(final String db : DBs)
		{
			if(db.compareToIgnoreCase( DBName ) == 0)
			{
				rc[ 0 ]=db;

				isRegDB=true;

				break;
			}
		}

		if(!isRegDB)
		{
			// An empty result from FDatei.checkDatei leaves both entries empty.
			final String datei=FDatei.checkDatei( DBName, 'D', 'R', "DB-Datei fuer ODBC/JDBC" );

			if(datei.length( ) > 0)
			{
				final FDatei.DateinamenTeile teile=FDatei.instance( ).zerlegeDateiname( datei );

				// rc[0] joins the path and name parts with the platform separator, and rc[1] keeps
				// the extension, so createDBConnection can rejoin them as rc[0] + "." + rc[1].
				rc[ 0 ]=teile.getPfad( ) + System.getProperty( "file.separator" ) + teile.getName( );
				rc[ 1 ]=teile.getExtend( );
			}
		}

		return rc;
	}

    /**
     * The connection is fetched before closing the statement because JDBC statement methods throw
     * once the statement is closed. The connection is then closed too, since every statement from
     * createDBStatement has its own connection.
     */
    public static void closeDBStatement( final Statement DBStatement )
	{
		if(DBStatement == null)
		{
			return;
		}

		try
		{
			final Connection DBVerbindung=DBStatement.getConnection( );

			DBStatement.close( );

			DBVerbindung.close( );
		}
		catch(final SQLException e)
		{
			e.printStackTrace( );
		}
    }

    public static Connection createDBConnection( final String DBName )
	{
		final FProt fProt=FProt.instance( );

		Connection DBVerbindung=null;

		final String[ ] dbName=checkDBName( DBName );

		try
		{
			// A non-empty extension means checkDBName found a file; an empty one means a
			// registered DSN or nothing found.
			if(dbName[ 1 ].length( ) > 0)
			{
				// A negative position means the extension is not an Access/Excel type, so the
				// SQLite table is tried next.
				int pos=FString.findFirstString( accessTreiber, 0, dbName[ 1 ], true, true );

				if(pos >= 0)
				{
					// If the bridge driver class cannot be loaded, the ClassNotFoundException is
					// only printed and the method returns null.
					Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );

					// Example: {"C:\db\kunden", "mdb"} gives jdbc:odbc:Driver={Microsoft Access
					// Driver (*.mdb)};DBQ=C:\db\kunden.mdb.
					DBVerbindung=DriverManager.getConnection(
								"jdbc:odbc:Driver={" +
									accessTreiber[ pos ][ 1 ] +
										" (*." + dbName[ 1 ] + ")" +
											"};" +
										"DBQ=" + dbName[ 0 ] + "." + dbName[ 1 ] );

					fProt.prot(	"DB-Connection get: " +
									"jdbc:odbc:Driver={" +
										accessTreiber[ pos ][ 1 ] +
											" (*." + dbName[ 1 ] + ")" +
												"};" +
											"DB=" + dbName[ 0 ] + "." + dbName[ 1 ], 1 );

					fProt.prot(DBVerbindung.toString( ), 4 );

					setDBAccess( true );
				}
				else
				{
					pos=FString.findFirstString( sqliteTreiber, 0, dbName[ 1 ] );

					if(pos >= 0)
					{
						Class.forName( "org.sqlite.JDBC" );

						// The SQLite URL uses the caller's DBName exactly as given, not the split
						// name from checkDBName.
						DBVerbindung=DriverManager.getConnection(
									"jdbc:sqlite:" +
												DBName );

						fProt.prot(	"DB-Connection get: " +
										"jdbc:sqlite:Driver={" +
											sqliteTreiber[ pos ][ 1 ] +
												" (*." + dbName[ 1 ] + ")" +
													"};" +
												"DB=" + dbName[ 0 ] + "." + dbName[ 1 ], 1 );

						fProt.prot(DBVerbindung.toString( ), 4 );

						setDBSqlite( true );
					}
					else
					{
						// With no matching driver the connection stays null, and the failure
						// message below is logged as well.
						fProt.prot( "Fehler: Fuer " + dbName[ 0 ] + "." + dbName[ 1 ] + " ist kein Treiber verfuegbar" );
					}
				}
			}
			else
			{
				// No driver class is loaded explicitly for the DSN case; the URL is jdbc:odbc:
				// followed by the registry name.
				DBVerbindung=DriverManager.getConnection( "jdbc:odbc:" + dbName[ 0 ] );

				setDBAccess( true );
			}

			if(DBVerbindung != null)
			{
				fProt.prot(
						"DB-Connection: " +
								"jdbc:odbc:" + dbName[ 0 ] + "." + dbName[ 1 ] + " erfolgreich", 1 );

				final DatabaseMetaData DBMetaData=DBVerbindung.getMetaData( );

				fProt.prot( "DB-Connection URL: " + DBMetaData.getURL( ), 1 );

				fProt.prot( "DB-Driver Name:    " + DBMetaData.getDriverName( ), 1 );

				fProt.prot( "DB-Driver Version: " + DBMetaData.getDriverVersion( ), 1 );
			}
			else
			{
				fProt.prot(
						"DB-Connection: " +
							"jdbc:odbc:" + dbName[ 0 ] + "." + dbName[ 1 ] + " nicht erfolgreich" );
			}
		}
		catch(final ClassNotFoundException e)
		{
			e.printStackTrace( );
		}
		catch(final SQLException e)
		{
			fProt.prot(
					"Fehler bei Connect zu DB: " + dbName[ 0 ] + "." + dbName[ 1 ] );

			handleException( e );
		}

		return DBVerbindung;
	}

    public static Statement createDBStatement( final String DBName )
	{
		return createDBStatement( DBName, 0, 0, 0 );
	}

    public static Statement createDBStatement(
    		final String DBName,
				final int option1,
					final int option2 )
	{
		return createDBStatement( DBName, option1, option2, 0 );
	}

	/**
	 * Zero means "not given". With all three zero the default createStatement is used. With
	 * option3 zero the two-argument type/concurrency form is used, for example
	 * (TYPE_SCROLL_INSENSITIVE, CONCUR_READ_ONLY). Otherwise holdability is passed as well.
	 * Release the result with closeDBStatement.
	 */
	public static Statement createDBStatement(
			final String DBName,
				final int option1,
					final int option2,
						final int option3 )
	{
		final Connection DBVerbindung=createDBConnection( DBName );

		Statement DBStatement=null;

		if(DBVerbindung != null)
		{
			try
			{
				if(option1 == 0 && option2 == 0 && option3 == 0)
				{
					DBStatement=DBVerbindung.createStatement( );
				}
				else
				{
					if(option3 == 0)
					{
						DBStatement=DBVerbindung.createStatement( option1, option2 );
					}
					else
					{
						DBStatement=DBVerbindung.createStatement( option1, option2, option3 );
					}
				}
			}
			catch(final SQLException e)
			{
				e.printStackTrace( );
			}
		}

		return DBStatement;
	}

    public static ResultSet executeQuery(
    		final Statement DBStatement,
				final String sqlStatement )
	{
		return executeQuery( DBStatement, sqlStatement, true, 0 );
	}

    public static ResultSet executeQuery(
    		final Statement DBStatement,
				final String sqlStatement,
					final boolean DoException )
	{
		return executeQuery( DBStatement, sqlStatement, DoException, 0 );
	}

    /**
     * The SQL is logged at MsgLevel before it runs. A missing statement or empty SQL is always
     * logged and yields null. A failing query also yields null, and DoException only decides
     * whether the failure and its SQLException chain are logged.
     */
    public static ResultSet executeQuery(
    		final Statement DBStatement,
				final String sqlStatement,
					final boolean DoException,
						final int MsgLevel )
	{
		final FProt fProt=FProt.instance( );

		ResultSet rs=null;

		if(DBStatement == null)
		{
			fProt.prot( "DB-Verbindung nicht vorhanden" );
		}
		else
		{
			if(sqlStatement == null || sqlStatement.length( ) == 0)
			{
				fProt.prot( "SQL-Statement nicht vorhanden" );
			}
			else
			{
				try
				{
					fProt.prot( getDBName( DBStatement ) + ": " + sqlStatement + " (Query)", MsgLevel );
					rs=DBStatement.executeQuery( sqlStatement );
				}
				catch(final SQLException e)
				{
					if(DoException)
					{
						fProt.prot(
								"Fehler bei SQL-Statement: " + sqlStatement );

						handleException( e );
					}
				}
			}
		}

		return rs;
	}

    public static ResultSet executeQuery(
    		final Statement DBStatement,
				final String sqlStatement,
					final int MsgLevel )
	{
		return executeQuery( DBStatement, sqlStatement, true, MsgLevel );
	}

    public static int executeUpdate(
    		final Statement DBStatement,
				final String sqlStatement )
	{
		// The shorter overloads log successful updates at level 2, while the shorter executeQuery
		// overloads use level 0.
		return executeUpdate( DBStatement, sqlStatement, true, 2 );
	}

    public static int executeUpdate(
    		final Statement DBStatement,
				final String sqlStatement,
					final boolean DoException )
	{
		return executeUpdate( DBStatement, sqlStatement, DoException, 2 );
	}

	/**
	 * DBStatement must not be null here. The success line is logged only after the update runs,
	 * and a failure returns 0, which looks the same as an update that touched no rows.
	 */
	public static int executeUpdate(
			final Statement DBStatement,
				final String sqlStatement,
					final boolean DoException,
						final int MsgLevel )
	{
		final FProt fProt=FProt.instance( );

		int UpdCount=0;

		try
		{
			UpdCount=DBStatement.executeUpdate( sqlStatement );
			fProt.prot( getDBName( DBStatement ) + ": " + sqlStatement + " (Update-Count: " + UpdCount + ")", MsgLevel );
		}
		catch(final SQLException e)
		{
			if(DoException)
			{
				fProt.prot(
						"Fehler bei SQL-Statement: " + sqlStatement );

				handleException( e );
			}
		}
		return UpdCount;
	}

    public static int executeUpdate(
    		final Statement DBStatement,
				final String sqlStatement,
					final int MsgLevel )
	{
		return executeUpdate( DBStatement, sqlStatement, true, MsgLevel );
	}

    /**
     * Expects rows shaped like getColumns output, {name, type, display size}, and matches the name
     * exactly and case-sensitively. For example, row {"Name","VARCHAR","50"} gives 50; an unknown
     * name gives the default 10. A non-numeric size throws NumberFormatException.
     */
    public static int getColumnLength(
    		final String[ ] [ ] ColumnTabelle,
				final String ColumnName )
	{
		int Laenge=10;

		for(final String[ ] element : ColumnTabelle)
		{
			if(element[ 0 ].compareTo( ColumnName ) == 0)
			{
				Laenge=Integer.parseInt( element[ 2 ] );

				break;
			}
		}

		return Laenge;
	}

    /**
     * Literal for false in SQL text: "0" once any SQLite connection has been opened, otherwise
     * "false".
     */
    public static String getDBfalse( )
	{
		String wert="false";

	    if(isDBSqlite( ))
        {
            wert="0";
        }

        return wert;
	}

	public static String getDBName( final Statement DBStatement )
	{
		String dBName="";

        try
		{
            // If the metadata lookup fails, the name stays "".
            dBName="DB-" + DBStatement.getConnection( ).getMetaData( ).getURL( );
		}
		catch(final SQLException e)
		{
		}

        if(dBName.startsWith("jdbc:odbc:"))
        {
            dBName="DB-" + dBName.substring("jdbc:odbc:".length( ));
        }
		return dBName;
	}

    /**
     * Counterpart of getDBfalse: "1" after a SQLite connection, otherwise "true".
     */
    public static String getDBtrue( )
	{
		String wert="true";

	    if(isDBSqlite( ))
        {
            wert="1";
        }

        return wert;
	}

    public static String[ ] getRegistrierteDBs( )
	{
		return getRegistrierteDBs( false );
	}

	/**
	 * On non-Windows systems this returns an empty array. It reads the user data sources under
	 * HKEY_CURRENT_USER\Software\ODBC\ODBC.INI and keeps a DSN once for each value whose name
	 * starts with DBQ and whose value is an existing file. With mitDateinamen an entry looks like
	 * "Kunden - C:\db\kunden.mdb". A registry error is printed, and the entries found so far are
	 * returned.
	 */
	public static String[ ] getRegistrierteDBs( final boolean mitDateinamen )
	{
		final ArrayList<String> Ausgabe=new ArrayList<String>();

		if(Futi.isWindows( ))
		{
		    Key Key1=null, Key2=null;

			try
			{
				final Regor reg=new Regor( );

				Key1=reg.openKey( Regor.HKEY_CURRENT_USER, "Software\\ODBC\\ODBC.INI\\" );

				if(Key1 != null)
				{
					final List<?> listKey1=reg.listKeys( Key1 );

					for(int i=0; listKey1 != null && i != listKey1.size( ); ++i)
					{
						final String DBName=(String) listKey1.get( i );

						Key2=reg.openKey( Key1, (String) listKey1.get( i ) );

						@SuppressWarnings( "unchecked" )
						final List<String> listKey2=reg.listValueNames( Key2 );

						for(int j=0; listKey2 != null && j != listKey2.size( ); ++j)
						{
							if(listKey2.get( j ).startsWith( "DBQ" ))
							{
								final String DBDatei=Regor.parseValue( reg.readValue( Key2, listKey2.get( j ) ) );

								if(DBDatei.length( ) > 0)
								{
									if((new File( DBDatei ).exists( )))
									{
										Ausgabe.add( DBName + ((mitDateinamen) ? " - " + DBDatei : "" ) );
									}
								}
							}
						}
					}
				}
			}
			catch(final RegistryErrorException e)
			{
				e.printStackTrace( );
			}
		}

		return FString.arrayListToStringArray( Ausgabe );
	}

    public static String[ ] getSQLSelect(
    		final String dbName,
				final String tabelleOrView,
					final String[ ] fields )
	{
		return getSQLSelect( dbName, tabelleOrView, fields, null, false );
	}

    public static String[ ] getSQLSelect(
    		final String dbName,
				final String tabelleOrView,
					final String[ ] fields,
						final String whereClause )
	{
		return getSQLSelect( dbName, tabelleOrView, fields, whereClause, false );
	}

    /**
     * Checks run in order: name given, file exists, statement created, table given, fields given.
     * The first failure is logged and null is returned. Because the file must exist, a bare
     * registered DSN is rejected here even though createDBStatement would accept it. Example:
     * fields {"id","name"}, table "kunden", where "id>5" produce SELECT id,name FROM kunden WHERE
     * id>5.
     */
    public static String[ ] getSQLSelect(
    		final String dbName,
				final String tabelleOrView,
					final String[ ] fields,
						final String whereClause,
							final boolean mitHeader )
	{
		final FProt fProt=FProt.instance( );

		String[ ] rc=null;

		if(dbName == null || dbName.length( ) == 0)
		{
			fProt.prot( "DBname nicht angegeben" );
		}
		else
		{
			final File dbFile=new File( dbName );

			if(!dbFile.exists( ))
			{
				fProt.prot( dbName + " nicht vorhanden" );
			}
			else
			{
				final Statement DBStatement=createDBStatement( dbName );

				if(DBStatement == null)
				{
					fProt.prot( dbName + " DB-Verbindung nicht erstellbar" );
				}
				else
				{
					if(tabelleOrView == null || tabelleOrView.length( ) == 0)
					{
						fProt.prot( "Tabellen- oder Viewname nicht angegeben" );
					}
					else
					{
						if(fields == null || fields.length < 1)
						{
							fProt.prot( "Spaltennamen nicht angegeben" );
						}
						else
						{
							rc=resultSet2StringArray(
									executeQuery(
											DBStatement,
											"SELECT " + FString.stringArrayToString( fields, "," ) + " FROM " + tabelleOrView +
											((whereClause == null || whereClause.length( ) == 0) ? "" : " WHERE " + whereClause )),
										mitHeader );
						}
					}

					// The statement is closed only after resultSet2StringArray has read every row,
					// because closing it also closes its result set.
					closeDBStatement( DBStatement );
				}
			}
		}

		return rc;
	}

	public static String[ ] getTables( final String DBName )
	{
		return getTables( DBName, "*" );
	}

	/**
	 * Each letter of auswahl is tested as a prefix of TABLE_TYPE, case-sensitively. For example,
	 * "TV" keeps types starting with T or V such as TABLE and VIEW. A name is added once per
	 * matching letter, so "TT" lists each table twice. A null, empty or "*" selection keeps all
	 * names.
	 */
	public static String[ ] getTables( final String DBName, final String auswahl )
	{
		String Auswahl=auswahl;

		final ArrayList<String> Ausgabe=new ArrayList<String>( );

		if(Auswahl == null) Auswahl="*";
		if(Auswahl.length( ) == 0) Auswahl="*";

		try
		{
			final Connection DBVerbindung=createDBConnection( DBName );

			if(DBVerbindung != null)
			{
				final DatabaseMetaData DBMetaData=DBVerbindung.getMetaData( );

				// The "%" pattern with null catalog, schema and types asks the driver for every
				// table of every type.
				final ResultSet rs=DBMetaData.getTables( null, null, "%", null );

				while(rs.next( ))
				{
					final String Name=rs.getString( "TABLE_NAME" );
					final String Typ=rs.getString( "TABLE_TYPE" );

					if(Auswahl.compareTo( "*" ) == 0)
					{
						Ausgabe.add( Name );
					}
					else
					{
						for(int i=0; i < Auswahl.length( ); ++i)
						{
							if(Typ.startsWith( Auswahl.substring( i, i + 1 ) ))
							{
								Ausgabe.add( Name );
							}
						}
					}
				}

				DBVerbindung.close( );
			}
		}
		catch(final SQLException e)
		{
			handleException( e );
		}

		return FString.arrayListToStringArray( Ausgabe );
	}

	/**
	 * Walks the getNextException chain, logging the message, SQL state and vendor code of each
	 * exception.
	 */
	public static void handleException( final SQLException e )
	{
		final FProt fProt=FProt.instance( );

		SQLException E=e;

		while(E != null)
		{
			fProt.prot( E.toString( ) );
			fProt.prot( "SQL-State: "  + E.getSQLState( ) );
			fProt.prot( "ErrorCode: " + E.getErrorCode( ) );

			E=E.getNextException( );
		}
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two objects; the static connection
	 * flags are shared regardless.
	 */
	public static synchronized FDB instance( )
	{
		if(instance == null)
		{
			instance=new FDB( );
		}

		return instance;
	}

    public static boolean isDBAccess( )
	{
		return DBAccess;
	}

    public static boolean isDBSqlite( )
    {
        return DBSqlite;
    }

    /**
     * Each listed character becomes a space, so the length never changes. For example, "O'Neil
     * (GmbH)" becomes "O Neil  GmbH ". Null input throws NullPointerException.
     */
    public static String replaceSonderzeichen( final String zeile )
	{
    	final FProt fProt=FProt.instance( );

    	String Zeile=zeile;

    	fProt.prot( "Vor Bereinigung: " + Zeile, 5 );

    	// spezielle Zeichen ersetzen

		Zeile=Zeile.replace( ",", " " );
		Zeile=Zeile.replace( "'", " " );
		Zeile=Zeile.replace( '(', ' ' );
		Zeile=Zeile.replace( ')', ' ' );
		Zeile=Zeile.replace( '-', ' ' );
		Zeile=Zeile.replace( '.', ' ' );
		Zeile=Zeile.replace( '/', ' ' );
		Zeile=Zeile.replace( '\"', ' ' );
		Zeile=Zeile.replace( '%', ' ' );
		Zeile=Zeile.replace( '+', ' ' );
		Zeile=Zeile.replace( '-', ' ' );
		Zeile=Zeile.replace( ':', ' ' );
		Zeile=Zeile.replace( '\"', ' ' );
		Zeile=Zeile.replace( '\n', ' ' );
		Zeile=Zeile.replace( '\t', ' ' );

    	fProt.prot( "Nach Bereinigung:" + Zeile, 5 );

    	return Zeile;
	}

	// TODO null als Bemerkung erkennen und darstellen
	public static String[ ] resultSet2StringArray( final ResultSet rs )
	{
		 return resultSet2StringArray( rs, false );
	}

	/**
	 * The header row joins the column names with tabs and has no trailing tab. Each data row
	 * appends every trimmed value followed by a tab. A SQL NULL makes trim throw, and that column
	 * gets the marker text instead. An SQLException stops reading silently and keeps the rows
	 * collected so far. The result set is not closed here.
	 */
	public static String[ ] resultSet2StringArray( final ResultSet rs, final boolean mitHeader )
	{
		final ArrayList<String> ausgabe=new ArrayList<String>( );

        if(rs != null)
        {
	        ResultSetMetaData md;

			try
			{
				md = rs.getMetaData();

				int anzahlSpalten=md.getColumnCount();

				if(mitHeader)
				{
					String zeile="";

					for(int i=1; i <= anzahlSpalten; i++)
					{
				    	zeile=zeile + ((zeile.isEmpty( )) ? "" : "\t") + md.getColumnName( i );
					}

					ausgabe.add( zeile );
				}

			    while (rs.next())
			    {
			    	String zeile="";

					for(int i=1; i <= anzahlSpalten; i++)
					{
						try
						{
							zeile=zeile + rs.getString( i ).trim( ) + "\t";
						}
						catch ( Exception e )
						{
							zeile=zeile + "!!Spalte " + md.getColumnName( i ) + " fehlerhaft, mglw. NULL!!" + "\t";
						}
					}

			    	ausgabe.add( zeile );
			    }
			}
	        catch ( SQLException e ){ }
        }

        return FString.arrayListToStringArray( ausgabe );
	}

    public static void setDBAccess( final boolean dBAccess )
	{
		DBAccess=dBAccess;

		return;
	}

    public static void setDBSqlite( final boolean dBSqlite )
    {
        DBSqlite=dBSqlite;
    }

    public String getColumnNamesAsString( final String DBName, final String Tabelle )
	{
		return getColumnNamesAsString( DBName, Tabelle, 32676 );
	}

	/**
	 * Builds a comma list of column names from "SELECT *" metadata and skips any column whose name
	 * would bring the text to MaxLength; the comma is not counted in that check. If the query
	 * fails, the result is "*", which still works in a select list.
	 */
	public String getColumnNamesAsString( final String DBName, final String Tabelle, final int MaxLength )
	{
		ResultSet rs=null;

		String Ausgabe="";

		final Statement DBStatement=createDBStatement( DBName );

		rs=executeQuery( DBStatement, "SELECT * FROM " + getName4Query( Tabelle ), true, 2 );

		if(rs != null)
		{
			try
			{
				final ResultSetMetaData rsmd=rs.getMetaData( );

				final int numberOfColumns=rsmd.getColumnCount( );

				for(int i=1; i <= numberOfColumns; i++)
				{
					final String Feld=getName4Query( rsmd.getColumnName( i ) );

					if(Ausgabe.length( ) + Feld.length( ) < MaxLength)
					{
						if(i > 1) Ausgabe+=",";

						Ausgabe+=getName4Query( Feld );
					}
				}

				closeDBStatement( DBStatement );
			}
			catch(final SQLException e)
			{
				handleException( e );
			}
		}
		else
		{
			Ausgabe="*";
		}

		return Ausgabe;
	}

    /**
     * Returns one row {processed name, type name, display size as text} per column, the shape
     * getColumnLength reads. The query only serves to obtain metadata, and Tabelle is used as
     * given.
     */
    public String[ ] [ ] getColumns( final String DBName, final String Tabelle )
	{
		ResultSet rs=null;

		final ArrayList<String[ ]> Ausgabe=new ArrayList<String[ ]>( );

		final Statement DBStatement=createDBStatement( DBName );

		rs=executeQuery( DBStatement, "SELECT * FROM " + Tabelle, true, 2 );

		if(rs == null)
		{
			return FString.arrayListToTabelle( Ausgabe );
		}

		try
		{
			final ResultSetMetaData rsmd=rs.getMetaData( );

			final int numberOfColumns=rsmd.getColumnCount( );

			for(int i=1; i <= numberOfColumns; i++)
			{
				final String[ ] Column=new String[ 3 ];

				Column[ 0 ]=getName4Query( rsmd.getColumnName( i ) );
				Column[ 1 ]=rsmd.getColumnTypeName( i );
				Column[ 2 ]=rsmd.getColumnDisplaySize( i ) + "";

				Ausgabe.add( Column );
			}

			closeDBStatement( DBStatement );
		}
		catch(final SQLException e)
		{
			handleException( e );
		}

		return FString.arrayListToTabelle( Ausgabe );
	}

	/**
	 * Same metadata as getColumns, with each column formatted as "name, type, size".
	 */
	public String[ ] getColumnsAsString( final String DBName, final String Tabelle )
	{
		ResultSet rs=null;

		final ArrayList<String> Ausgabe=new ArrayList<String>( );

		final Statement DBStatement=createDBStatement( DBName );

		rs=executeQuery( DBStatement, "SELECT * FROM " + Tabelle, true, 2 );

		if(rs == null)
		{
			return FString.arrayListToStringArray( Ausgabe );
		}

		try
		{
			final ResultSetMetaData rsmd=rs.getMetaData( );
			final int numberOfColumns=rsmd.getColumnCount( );

			for(int i=1; i <= numberOfColumns; i++)
			{
				Ausgabe.add( getName4Query( rsmd.getColumnName( i ) ) + ", " + rsmd.getColumnTypeName( i ) + ", " + rsmd.getColumnDisplaySize( i ) );
			}

			closeDBStatement( DBStatement );
		}
		catch(final SQLException e)
		{
			handleException( e );
		}

		return FString.arrayListToStringArray( Ausgabe );
	}

	/**
	 * The replacement characters come from a resource named after the runtime class, for example
	 * "FDB.replace" for this class. The first character of each line is replaced by '_'.
	 */
	public String getName4Query( String name )
	{
		String Ausgabe=name;

		for(final String element : Futi.readResource( getClass( ).getSimpleName( ) + ".replace" ))
		{
			Ausgabe=Ausgabe.replace( element.charAt( 0 ), '_' );
		}

		Ausgabe=Ausgabe.trim( );

		if(((Ausgabe.startsWith( "[" ) && Ausgabe.endsWith( "]" ))))
		{
			// schon ok
		}
		else
		{
			// Only a space, '-' or '+' after the first position triggers brackets. For example,
			// "Kunden Nr" becomes "[Kunden Nr]" unless the resource already replaced the space.
			if(Ausgabe.indexOf( " " ) > 0 || Ausgabe.indexOf( "-" ) > 0 || Ausgabe.indexOf( "+" ) > 0)
			{
				Ausgabe="[" + Ausgabe + "]";
			}
		}

		return Ausgabe;
	}
}
