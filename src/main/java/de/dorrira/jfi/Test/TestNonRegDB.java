/*
 * Prints the Name column of every row of the HistorieDateien table from a fixed database file to
 * the protocol.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FProt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class TestNonRegDB
	{

	/**
	 * @param av
	 *            Args
	 */
	public static void main (String[] av)
		{
		Statement dbStatement = FDB.createDBStatement ("C:/AZ_DATEN/Daten/Test/DoAppl/_Params.mdb");
		ResultSet rs = FDB.executeQuery (dbStatement, "select * from HistorieDateien");

		if (rs != null)
			try
				{
				while (rs.next ())
				FProt.instance ().prot (rs.getString ("Name"));
				}
			catch (SQLException e)
				{
				e.printStackTrace ();
				}
		// The statement is closed in every case, even when the query result is null or reading
		// fails.
		FDB.closeDBStatement (dbStatement);
		}

	}
