/*
 * Runs up to eight configured commands, either one after another in slot order or concurrently on
 * a thread pool. Each slot has an on/off flag, a command name and a space-separated parameter
 * string. Settings live in a parameter table that FParam reads for the class's simple name; the
 * constructor used by main also processes the command-line arguments into that table and keeps a
 * copy taken before that step. Because that constructor does not copy the table into the fields,
 * main must call setWerteAusArgTab after the FParam check and before run. run then passes each
 * slot to checkCommand, which either calls FBefehl.aufrufBefehl at once or collects the slot's
 * Callable for a single invokeAll.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
							M u l t i C o m m a n d s
							-------------------------

Sehr flexibles Ausfuehren von (JFI-)Befehlen seriell und auf Wunsch auch parallel
*/
public class MultiCommands
	{
	
	
	/*
								m a i n
								-------
	*/
	public static void main (String[] args)
		{
		final MultiCommands		multiCommands	= new MultiCommands (args) ;
		final FProt						fProt					= FProt.instance () ;
		final FParam					fParam				= FParam.instance () ;
		// Stays 0 unless timing display is on, and it is only read inside the matching timing
		// block after run.
		double								start					= 0. ;
		
		// Nothing is executed when runVorlauf returns false. It receives the working table, the
		// copy taken before argument processing, and the help text from the class's .bes resource.
		if (fParam.runVorlauf (multiCommands.ArgTab,
													 multiCommands.ArgTabDefault,
													 multiCommands.getHilfeText ()))
			try
				{
				// Needed here because the String[] constructor only builds the table. Without this
				// call every Exec flag keeps its default false, and run would execute nothing.
				multiCommands.setWerteAusArgTab () ;
	
				if (fParam.isZeigeZeit ())
					{
					fProt.prot ("Start Verarbeitung " + multiCommands.getClass ().getSimpleName () + ": " + Futi.getZeit ()) ;
					// Milliseconds since the epoch, held as a double so the later difference
					// divides by 1000 without integer truncation.
					start = new Date ().getTime () ;
					}
	
				multiCommands.run () ;
				
				if (fParam.isZeigeZeit ())
					{
					final double 						ende				= new Date ().getTime () ;
					final NumberFormat			nf					= NumberFormat.getInstance () ;
						
					// Exactly two decimals: a run from 1000 ms to 3456 ms gives 2.456 s, printed
					// as 2.46 with the default locale's decimal separator.
					nf.setMaximumFractionDigits (2) ;
					nf.setMinimumFractionDigits (2) ;
						
					fProt.prot ("Ende  Verarbeitung " + multiCommands.getClass ().getSimpleName () + ": " + Futi.getZeit () + ", " + nf.format ((ende - start) / 1000.) + " Sek.") ;
					}
				}
			catch (Exception e)
				{
				// Any exception thrown by setWerteAusArgTab or run ends up here. It is printed to
				// standard error, and main returns normally instead of rethrowing.
				System.err.println ("Fehler in " + multiCommands.getClass ().toString ()) ;
				e.printStackTrace () ;
				}
		} // main


	/**
	 * Constant false returned by isSetzenWerteInGUInachRun; no shown code changes it.
	 */
	private final boolean				SetzenWerteInGUInachRun	= false ;

	/**
	 * Working parameter table read by every no-argument setter and passed to checkStringParameter
	 * and getDefault. It is reassigned in the String[] constructor once the arguments have been
	 * processed.
	 */
	private       String[][]		ArgTab ;
	/**
	 * Copy of the table taken before argument processing. It is read by main's runVorlauf call and
	 * by getParameterBeschreibung.
	 */
	private final String[][] 		ArgTabDefault ;
	
	

	/**
	 * Slot fields come in groups of three for slots 1 to 8. BefehlN names the command, ParameterN
	 * holds its arguments as one space-separated string, and ExecN enables the slot;
	 * setWerteAusArgTab fills all of them from ArgTab.
	 */
	private String				Befehl1 ;
	private String				Parameter1 ;
	private String				Befehl2 ;
	private String				Parameter2 ;
	
	private boolean				Exec1 ;
	private boolean				Exec2 ;
	private boolean				Exec3 ;
	
	private String				Befehl3 ;
	private String				Parameter3 ;
	
	/**
	 * When true, run collects the enabled slots and executes them concurrently. When false, each
	 * slot is executed immediately inside checkCommand.
	 */
	private boolean				Parallel ;
	
	private boolean				Exec4 ;
	private String				Befehl4 ;
	private String				Parameter4 ;
	private boolean				Exec5 ;
	private String				Befehl5 ;
	private String				Parameter5 ;
	private boolean				Exec6 ;
	private String				Befehl6 ;
	private String				Parameter6 ;
	private boolean				Exec7 ;
	private String				Befehl7 ;
	private String				Parameter7 ;
	private boolean				Exec8 ;
	private String				Befehl8 ;
	private String				Parameter8 ;
	
	private final String	Stand	= "15.12.2020" ;


	/**
	 * Created lazily by getExecutorServiceParallel on the first parallel run and reused by later
	 * runs of this instance.
	 */
	ExecutorService							executorServiceParallel ;
	
	
	
	/**
	 * Each callable reads the getters when it executes, not when it is queued, so it sees the
	 * field values current at that moment. command2 to command8 follow the same pattern for their
	 * own slot.
	 */
	Callable <String>		command1		= new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			// The log line includes the current thread, so the log shows which pool thread ran
			// each slot.
			FProt.instance ().prot ("Task 1 " + Thread.currentThread () + " " + getBefehl1 () + " " + getParameter1 ()) ;
			// The parameter string is split on single spaces, so "a  b" yields "a", "", "b", and
			// an empty string yields one empty element. A null parameter would throw
			// NullPointerException here.
			FBefehl.aufrufBefehl (getBefehl1 (), getParameter1 ().split (" "), 0, true, "1", true) ;
			// The returned label is not used, since run does not read the futures from invokeAll.
			return ("Task 1") ;
			}
		} ;
	
	Callable <String>		command2		= new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 2 " + Thread.currentThread () + " " + getBefehl2 () + " " + getParameter2 ()) ;
			FBefehl.aufrufBefehl (getBefehl2 (), getParameter2 ().split (" "), 0, true, "2", true) ;
			return ("Task 2") ;
			}
		} ;
	
	Callable <String>		command3		= new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 3 " + Thread.currentThread () + " " + getBefehl3 () + " " + getParameter3 ()) ;
			FBefehl.aufrufBefehl (getBefehl3 (), getParameter3 ().split (" "), 0, true, "3", true) ;
			return ("Task 3") ;
			}
		} ;
	
	Callable <String>		command4		= new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 4 " + Thread.currentThread () + " " + getBefehl4 () + " " + getParameter4 ()) ;
			FBefehl.aufrufBefehl (getBefehl4 (), getParameter4 ().split (" "), 0, true, "4", true) ;
			return ("Task 4") ;
			}
		} ;
	
	Callable <String>		command5		= new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 5 " + Thread.currentThread () + " " + getBefehl5 () + " " + getParameter5 ()) ;
			FBefehl.aufrufBefehl (getBefehl5 (), getParameter5 ().split (" "), 0, true, "5", true) ;
			return ("Task 5") ;
			}
		} ;
	
	Callable <String>		command6		= new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 6 " + Thread.currentThread () + " " + getBefehl6 () + " " + getParameter6 ()) ;
			FBefehl.aufrufBefehl (getBefehl6 (), getParameter6 ().split (" "), 0, true, "6", true) ;
			return ("Task 6") ;
			}
		} ;
	
	Callable <String>		command7	 = new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 7 " + Thread.currentThread () + " " + getBefehl7 () + " " + getParameter7 ()) ;
			FBefehl.aufrufBefehl (getBefehl7 (), getParameter7 ().split (" "), 0, true, "7", true) ;
			return ("Task 7") ;
			}
		} ;
	
	Callable <String>	command8	 = new Callable <String> ()
		{
		@Override
		public String call () throws Exception
			{
			FProt.instance ().prot ("Task 8 " + Thread.currentThread () + " " + getBefehl8 () + " " + getParameter8 ()) ;
			FBefehl.aufrufBefehl (getBefehl8 (), getParameter8 ().split (" "), 0, true, "8", true) ;
			return ("Task 8") ;
			}
		} ;
	
	



	/*
							M u l t i C o m m a n d s
							-------------------------
	
	Default-Konstruktor
	*/
	public MultiCommands ()
		{
		// Unlike the String[] constructor, this one fills the fields at once, so the instance
		// needs no separate setWerteAusArgTab call.
		final String[][]		Tab	= FParam.readParameter (getClass ().getSimpleName ()) ;
		
		ArgTab				= FParam.instance ().setArgTab (Tab) ;
		// The default copy is taken from Tab, the table as read, rather than from the value
		// setArgTab returned.
		ArgTabDefault	= FParam.copyArgTab (Tab) ;
	
		setWerteAusArgTab () ;
		} // MultiCommands
	
	/*
							M u l t i C o m m a n d s
							-------------------------
	
	ueber main
  */
	public MultiCommands (String[] args)
		{
		final String[][]		Tab	= FParam.readParameter (getClass ().getSimpleName ()) ;
		
		ArgTab				= FParam.instance ().setArgTab (Tab) ;
		// The copy is made before args are processed on the next line, so ArgTabDefault does not
		// include what that step changes.
		ArgTabDefault	= FParam.copyArgTab (ArgTab) ;
	
		// Fields are not set here; callers must call setWerteAusArgTab afterwards, as main does.
		ArgTab				= FParam.pruefenUndSpeichernParameter (args, ArgTab) ;
		} // MultiCommands
		

	/*
							c h e c k C o m m a n d
							-----------------------
	*/
	private void checkCommand (boolean exec, String nr, String befehl, String parameter, Callable <String> command, Set<Callable<String>> callables)
		{
		// A slot runs only if it is enabled and its command name is non-empty. A null befehl with
		// exec true would throw NullPointerException at isEmpty.
		if (exec)
			{
			if (!befehl.isEmpty ())
				{
				FProt.instance ().prot ((isParallel () ? "Parallel: " : "Seriell: ") + " " + nr + ": " + befehl + " " + parameter) ;
				// In parallel mode only the slot's callable is collected, and it does not start
				// until run calls invokeAll. In serial mode the command is called here, so slots
				// start strictly in slot order.
				if (isParallel ())
					callables.add (command) ;
				else
					FBefehl.aufrufBefehl (befehl, parameter.split (" "), 0, true, nr, true) ;
				} // if !befehl.isEmpty
			} // if exec
		} // checkCommand


	public String getBefehl1 ()
		{
		return (Befehl1) ;
		} // getBefehl1


	public String getBefehl2 ()
		{
		return (Befehl2) ;
		} // getBefehl2


	public String getBefehl3 ()
		{
		return (Befehl3) ;
		} // getBefehl3


	public String getBefehl4 ()
		{
		return (Befehl4) ;
		} // getBefehl4


	public String getBefehl5 ()
		{
		return (Befehl5) ;
		} // getBefehl5


	public String getBefehl6 ()
		{
		return (Befehl6) ;
		} // getBefehl6


	public String getBefehl7 ()
		{
		return (Befehl7) ;
		} // getBefehl7


	public String getBefehl8 ()
		{
		return (Befehl8) ;
		} // getBefehl8


	public String getDefault (String parameter, String typ)
		{
		// Looks the value up in ArgTab, the table after argument processing, unlike
		// getParameterBeschreibung, which uses ArgTabDefault.
		return (FParam.getDefault (parameter, typ, ArgTab)) ;
		} // getDefault


	private ExecutorService getExecutorServiceParallel ()
		{
		// A cached thread pool creates threads on demand and reuses idle ones, so all eight slots
		// can run at the same time.
		if (executorServiceParallel == null)
			executorServiceParallel	= Executors.newCachedThreadPool () ;
		return (executorServiceParallel) ;
		} // getExecutorServiceParallel


	public String[] getHilfeText ()
		{
		// For this class the resource name is "MultiCommands.bes"; a subclass would use its own
		// simple name.
		return (Futi.readResource (getClass ().getSimpleName () + ".bes")) ;
		} // getHilfeText


	public String getParameter1 ()
		{
		return (Parameter1) ;
		} // getParameter1


	public String getParameter2 ()
		{
		return (Parameter2) ;
		} // getParameter2


	public String getParameter3 ()
		{
		return (Parameter3) ;
		} // getParameter3


	public String getParameter4 ()
		{
		return (Parameter4) ;
		} // getParameter4


	public String getParameter5 ()
		{
		return (Parameter5) ;
		} // getParameter5


	public String getParameter6 ()
		{
		return (Parameter6) ;
		} // getParameter6


	public String getParameter7 ()
		{
		return (Parameter7) ;
		} // getParameter7


	public String getParameter8 ()
		{
		return (Parameter8) ;
		} // getParameter8


	public String[] getParameterBeschreibung ()
		{
		// Built from ArgTabDefault, the table copied before the command-line arguments were
		// processed.
		return (FParam.getParameterBeschreibung (ArgTabDefault, true, "")) ;
		} // getParameterBeschreibung


	public String getStand ()
		{
		return (Stand) ;
		} // getStand


	public boolean isExec1 ()
		{
		return (Exec1) ;
		} // isExec1


	public boolean isExec2 ()
		{
		return (Exec2) ;
		} // isExec2


	public boolean isExec3 ()
		{
		return (Exec3) ;
		} // isExec3


	public boolean isExec4 ()
		{
		return (Exec4) ;
		} // isExec4


	public boolean isExec5 ()
		{
		return (Exec5) ;
		} // isExec5


	public boolean isExec6 ()
		{
		return (Exec6) ;
		} // isExec6


	public boolean isExec7 ()
		{
		return (Exec7) ;
		} // isExec7


	public boolean isExec8 ()
		{
		return (Exec8) ;
		} // isExec8


	public boolean isParallel ()
		{
		return (Parallel) ;
		} // isParallel



	/*
							i s S e t z e n W e r t e I n G U I n a c h R u n
							-------------------------------------------------
	*/
	public boolean isSetzenWerteInGUInachRun ()
		{
		return (SetzenWerteInGUInachRun) ;
		} // isSetzenWerteInGUInachRun


	public void run ()
		{															
		// The eight anonymous callables do not override equals, so the set works by identity and
		// each enabled slot adds a distinct entry. The set's iteration order, not slot order,
		// decides the order in which tasks are submitted.
		final Set <Callable <String>> 			callables		= new HashSet<> () ;
		
		// Slots are checked in order 1 to 8; in serial mode this is also the order of execution.
		checkCommand (isExec1 (), "1", getBefehl1 (), getParameter1 (), command1, callables) ;
		checkCommand (isExec2 (), "2", getBefehl2 (), getParameter2 (), command2, callables) ;
		checkCommand (isExec3 (), "3", getBefehl3 (), getParameter3 (), command3, callables) ;
		checkCommand (isExec4 (), "4", getBefehl4 (), getParameter4 (), command4, callables) ;
		checkCommand (isExec5 (), "5", getBefehl5 (), getParameter5 (), command5, callables) ;
		checkCommand (isExec6 (), "6", getBefehl6 (), getParameter6 (), command6, callables) ;
		checkCommand (isExec7 (), "7", getBefehl7 (), getParameter7 (), command7, callables) ;
		checkCommand (isExec8 (), "8", getBefehl8 (), getParameter8 (), command8, callables) ;
		
		// Nothing between the checkCommand calls and here changes Parallel, so this branch agrees
		// with how the slots were handled.
		if (isParallel ())
			try
				{
				// Blocks until every collected task has finished, and returns at once when the set
				// is empty. An exception inside a task stays in its Future, which is not examined
				// here.
				getExecutorServiceParallel ().invokeAll (callables) ;
				}
			catch (Exception e)
				{
				// Reached on exceptions from invokeAll itself, for example InterruptedException;
				// run then returns normally.
				e.printStackTrace ();
				}
		} // run
	


	/*
							s e t B e f e h l <n>
							--------------------------------------------

	Liest	den Parameter aus der ArgTab.
	*/
	public void setBefehl1 ()
		{
		// The no-argument setters read the value for their key from ArgTab, and the String
		// overloads pass the given value through checkStringParameter against the same table. The
		// same pattern holds for Befehl2 to Befehl8 and for Parameter1 to Parameter8.
		Befehl1 = FParam.getStringParameter	("Befehl1", ArgTab) ;
		} 
	public void setBefehl1 (String befehl1)
		{
		Befehl1	= FParam.checkStringParameter ("Befehl1", befehl1, ArgTab) ;
		} 

	public void setBefehl2 ()
		{
		Befehl2 = FParam.getStringParameter	("Befehl2", ArgTab) ;
		} 
	public void setBefehl2 (String befehl2)
		{
		Befehl2	= FParam.checkStringParameter ("Befehl2", befehl2, ArgTab) ;
		} 

	public void setBefehl3 ()
		{
		Befehl3 = FParam.getStringParameter	("Befehl3", ArgTab) ;
		} 
	public void setBefehl3 (String befehl3)
		{
		Befehl3	= FParam.checkStringParameter ("Befehl3", befehl3, ArgTab) ;
		} 

	public void setBefehl4 ()
		{
		Befehl4 = FParam.getStringParameter	("Befehl4", ArgTab) ;
		} 
	public void setBefehl4 (String befehl4)
		{
		Befehl4	= FParam.checkStringParameter ("Befehl4", befehl4, ArgTab) ;
		} 

	public void setBefehl5 ()
		{
		Befehl5 = FParam.getStringParameter	("Befehl5", ArgTab) ;
		} 
	public void setBefehl5 (String befehl5)
		{
		Befehl5	= FParam.checkStringParameter ("Befehl5", befehl5, ArgTab) ;
		} 

	public void setBefehl6 ()
		{
		Befehl6 = FParam.getStringParameter	("Befehl6", ArgTab) ;
		} 
	public void setBefehl6 (String befehl6)
		{
		Befehl6	= FParam.checkStringParameter ("Befehl6", befehl6, ArgTab) ;
		} 

	public void setBefehl7 ()
		{
		Befehl7 = FParam.getStringParameter	("Befehl7", ArgTab) ;
		} 
	public void setBefehl7 (String befehl7)
		{
		Befehl7	= FParam.checkStringParameter ("Befehl7", befehl7, ArgTab) ;
		} 

	public void setBefehl8 ()
		{
		Befehl8 = FParam.getStringParameter	("Befehl8", ArgTab) ;
		} 
	public void setBefehl8 (String befehl8)
		{
		Befehl8	= FParam.checkStringParameter ("Befehl8", befehl8, ArgTab) ;
		} 

	
	
	/*
							s e t E x e c <n>
							----------------------------

	Setzt, ob Befehl <n> ausgefuehrt wird
	*/
	public void setExec1 ()
		{
		Exec1	= FParam.getBooleanParameter ("Exec1", ArgTab) ;
		} 
	/**
	 * Unlike the String setters, the boolean overloads store the value as given, with no check
	 * against ArgTab.
	 */
	public void setExec1 (boolean exec1)
		{
		Exec1	= exec1 ;
		} 

	public void setExec2 ()
		{
		Exec2	= FParam.getBooleanParameter ("Exec2", ArgTab) ;
		} 
	public void setExec2 (boolean exec2)
		{
		Exec2	= exec2 ;
		} 

	public void setExec3 ()
		{
		Exec3	= FParam.getBooleanParameter ("Exec3", ArgTab) ;
		} 
	public void setExec3 (boolean exec3)
		{
		Exec3	= exec3 ;
		} 

	public void setExec4 ()
		{
		Exec4	= FParam.getBooleanParameter ("Exec4", ArgTab) ;
		} 
	public void setExec4 (boolean exec4)
		{
		Exec4	= exec4 ;
		} 

	public void setExec5 ()
		{
		Exec5	= FParam.getBooleanParameter ("Exec5", ArgTab) ;
		} 
	public void setExec5 (boolean exec5)
		{
		Exec5	= exec5 ;
		} 

	public void setExec6 ()
		{
		Exec6	= FParam.getBooleanParameter ("Exec6", ArgTab) ;
		} 
	public void setExec6 (boolean exec6)
		{
		Exec6	= exec6 ;
		} 

	public void setExec7 ()
		{
		Exec7	= FParam.getBooleanParameter ("Exec7", ArgTab) ;
		} 
	public void setExec7 (boolean exec7)
		{
		Exec7	= exec7 ;
		} 

	public void setExec8 ()
		{
		Exec8	= FParam.getBooleanParameter ("Exec8", ArgTab) ;
		} 
	public void setExec8 (boolean exec8)
		{
		Exec8	= exec8 ;
		} 

	

	/**
	Set Parallel ausfuehren
	*/
	public void setNichtParallel ()
		{
		// Reads the key "ParallelAusfuehren", not "Parallel" as setParallel does, and
		// setWerteAusArgTab does not call it.
		Parallel = FParam.getBooleanParameter ("ParallelAusfuehren", ArgTab) ;
		} 

	/**
	Set Parallel ausfuehren
	*/
	public void setParallel ()
		{
		// Reads the key "Parallel"; this is the reading that setWerteAusArgTab uses.
		Parallel = FParam.getBooleanParameter ("Parallel", ArgTab) ;
		} 
	public void setParallel (boolean parallel)
		{
		Parallel = parallel ;
		} 
	
	

	/*
							s e t P a r a m e t e r <n>
							--------------------------------------------

	Liest	den Parameter aus der ArgTab.
	*/
	public void setParameter1 ()
		{
		Parameter1 = FParam.getStringParameter	("Parameter1", ArgTab) ;
		} 
	public void setParameter1 (String parameter1)
		{
		Parameter1	= FParam.checkStringParameter ("Parameter1", parameter1, ArgTab) ;
		} 

	public void setParameter2 ()
		{
		Parameter2 = FParam.getStringParameter	("Parameter2", ArgTab) ;
		} 
	public void setParameter2 (String parameter2)
		{
		Parameter2	= FParam.checkStringParameter ("Parameter2", parameter2, ArgTab) ;
		} 

	public void setParameter3 ()
		{
		Parameter3 = FParam.getStringParameter	("Parameter3", ArgTab) ;
		} 
	public void setParameter3 (String parameter3)
		{
		Parameter3	= FParam.checkStringParameter ("Parameter3", parameter3, ArgTab) ;
		} 

	public void setParameter4 ()
		{
		Parameter4 = FParam.getStringParameter	("Parameter4", ArgTab) ;
		} 
	public void setParameter4 (String parameter4)
		{
		Parameter4	= FParam.checkStringParameter ("Parameter4", parameter4, ArgTab) ;
		} 

	public void setParameter5 ()
		{
		Parameter5 = FParam.getStringParameter	("Parameter5", ArgTab) ;
		} 
	public void setParameter5 (String parameter5)
		{
		Parameter5	= FParam.checkStringParameter ("Parameter5", parameter5, ArgTab) ;
		} 

	public void setParameter6 ()
		{
		Parameter6 = FParam.getStringParameter	("Parameter6", ArgTab) ;
		} 
	public void setParameter6 (String parameter6)
		{
		Parameter6	= FParam.checkStringParameter ("Parameter6", parameter6, ArgTab) ;
		} 

	public void setParameter7 ()
		{
		Parameter7 = FParam.getStringParameter	("Parameter7", ArgTab) ;
		} 
	public void setParameter7 (String parameter7)
		{
		Parameter7	= FParam.checkStringParameter ("Parameter7", parameter7, ArgTab) ;
		} 

	public void setParameter8 ()
		{
		Parameter8 = FParam.getStringParameter	("Parameter8", ArgTab) ;
		} 
	public void setParameter8 (String parameter8)
		{
		Parameter8	= FParam.checkStringParameter ("Parameter8", parameter8, ArgTab) ;
		} 

	
	
	
	/*
							s e t W e r t e A u s A r g T a b
							---------------------------------

	*/
	public void setWerteAusArgTab ()
		{
		// Overwrites Parallel and every slot field with the current ArgTab values, which discards
		// anything set earlier through the setters that take arguments.
		setParallel () ;
		
		setExec1 () ;
		setBefehl1 () ;
		setParameter1 () ;
		setExec2 () ;
		setBefehl2 () ;
		setParameter2 () ;
		setExec3 () ;
		setBefehl3 () ;
		setParameter3 () ;
		setExec4 () ;
		setBefehl4 () ;
		setParameter4 () ;
		setExec5 () ;
		setBefehl5 () ;
		setParameter5 () ;
		setExec6 () ;
		setBefehl6 () ;
		setParameter6 () ;
		setExec7 () ;
		setBefehl7 () ;
		setParameter7 () ;
		setExec8 () ;
		setBefehl8 () ;
		setParameter8 () ;
		} // setWerteAusArgTab
	


	
	
	
	/**
	Ausgabe Parameter fuer Testzwecke
	*/
	public void zeigenParameter ()
		{
		// Logs every slot, enabled or not. A null value is printed as "null" by string
		// concatenation.
		final FProt		fProt = FProt.instance () ;
		
	  fProt.prot ("Befehle parallel ausfuehren:" + isParallel ()) ;
	  fProt.prot ("1.Befehl ausfuehren        :" + isExec1 ()) ;
	  fProt.prot ("1.Befehl                   :" + getBefehl1 ()) ;
	  fProt.prot ("Parameter 1.Befehl         :" + getParameter1 ()) ;
	  fProt.prot ("2.Befehl ausfuehren        :" + isExec2 ()) ;
	  fProt.prot ("2.Befehl                   :" + getBefehl2 ()) ;
	  fProt.prot ("Parameter 2.Befehl         :" + getParameter2 ()) ;
	  fProt.prot ("3.Befehl ausfuehren        :" + isExec3 ()) ;
	  fProt.prot ("3.Befehl                   :" + getBefehl3 ()) ;
	  fProt.prot ("Parameter 3.Befehl         :" + getParameter3 ()) ;
	  fProt.prot ("4.Befehl ausfuehren        :" + isExec4 ()) ;
	  fProt.prot ("4.Befehl                   :" + getBefehl4 ()) ;
	  fProt.prot ("Parameter 4.Befehl         :" + getParameter4 ()) ;
	  fProt.prot ("5.Befehl ausfuehren        :" + isExec5 ()) ;
	  fProt.prot ("5.Befehl                   :" + getBefehl5 ()) ;
	  fProt.prot ("Parameter 5.Befehl         :" + getParameter5 ()) ;
	  fProt.prot ("6.Befehl ausfuehren        :" + isExec6 ()) ;
	  fProt.prot ("6.Befehl                   :" + getBefehl6 ()) ;
	  fProt.prot ("Parameter 6.Befehl         :" + getParameter6 ()) ;
	  fProt.prot ("7.Befehl ausfuehren        :" + isExec7 ()) ;
	  fProt.prot ("7.Befehl                   :" + getBefehl7 ()) ;
	  fProt.prot ("Parameter 7.Befehl         :" + getParameter7 ()) ;
	  fProt.prot ("8.Befehl ausfuehren        :" + isExec8 ()) ;
	  fProt.prot ("8.Befehl                   :" + getBefehl8 ()) ;
	  fProt.prot ("Parameter 8.Befehl         :" + getParameter8 ()) ;
	  } // zeigenParameter


	/**
	Ausgabe Parameter fuer Testzwecke
	*/
	public void zeigenParameterSpezial ()
		{
		final FProt		fProt = FProt.instance () ;
		
	  // Unlike zeigenParameter, only enabled slots are logged, each as command and parameters
	  // separated by a tab. An enabled slot with an empty command is still listed, although
	  // checkCommand would skip it.
	  fProt.prot ("Befehle ausfuehren:" + (isParallel () ? "parallel" : "seriell")) ;
	  if (isExec1 ())
	  	fProt.prot ("1.Befehl :" + getBefehl1 () + "\t" + getParameter1 ()) ;
	  if (isExec2 ())
	  	fProt.prot ("2.Befehl :" + getBefehl2 () + "\t" + getParameter2 ()) ;
	  if (isExec3 ())
	  	fProt.prot ("3.Befehl :" + getBefehl3 () + "\t" + getParameter3 ()) ;
	  if (isExec4 ())
	  	fProt.prot ("4.Befehl :" + getBefehl4 () + "\t" + getParameter4 ()) ;
	  if (isExec5 ())
	  	fProt.prot ("5.Befehl :" + getBefehl5 () + "\t" + getParameter5 ()) ;
	  if (isExec6 ())
	  	fProt.prot ("6.Befehl :" + getBefehl6 () + "\t" + getParameter6 ()) ;
	  if (isExec7 ())
	  	fProt.prot ("7.Befehl :" + getBefehl7 () + "\t" + getParameter7 ()) ;
	  if (isExec8 ())
	  	fProt.prot ("8.Befehl :" + getBefehl8 () + "\t" + getParameter8 ()) ;
	  } // zeigenParameterSpezial


	} // public class MultiCommands
