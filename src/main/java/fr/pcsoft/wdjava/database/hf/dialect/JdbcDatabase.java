/*
 * Runs SQL through JDBC and turns the rows into records, values and error codes for the
 * surrounding database layer. Statements with parameters bind WDObjet values as bytes or streams;
 * a value that is not a binary memo but names an existing file is bound from that file's contents.
 * The execute methods that keep a pending result leave their Statement in the shared statement
 * field. readResults, fetchPage, fetchIntValue and getGeneratedKey then read from that statement
 * and close it, so one of them must follow the execute call before the next one runs. Failures are
 * stored in errorCode and errorMessage and reported through boolean or null returns; connection
 * problems go to WDErreurManager instead.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.DateTimeConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.MemoryUtils;
import fr.pcsoft.wdjava.database.hf.AbstractDatabase;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.RecordBuffer;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;

public abstract class JdbcDatabase extends AbstractDatabase {
	/**
	 * Message keys and labels used by index: 0 and 1 in driver-load errors, 1 and 4 in connect
	 * errors, 3 and 4 in close errors, 2 in the debug log, 5 and 6 in buildUrl, 7 as the type
	 * name.
	 */
	private static final String[] messages = {decode(toKeyChars("")),
			decode(toKeyChars("")),
			decode(toKeyChars("")),
			decode(toKeyChars("")),
			decode(toKeyChars("")), decode(toKeyChars("")),
			decode(toKeyChars("")), decode(toKeyChars(""))};

	/**
	 * Null until connect succeeds; every execute method checks it first and returns false or null
	 * when it is absent.
	 */
	protected Connection connection=null;
	
	/**
	 * Statement whose result set or generated keys are still pending; set by executeStatement with
	 * _bSkipResult true and by executePreparedUpdate, then closed and cleared by the reader that
	 * consumes it.
	 */
	private Statement statement = null;	
	
	/**
	 * i is the 1-based JDBC index, so the stream goes into slot i - 1 of the caller's array and is
	 * closed there after execution.
	 */
	private final void bindParameter(PreparedStatement ps, int i, byte[] data, InputStream[] pTabFlux_) throws SQLException {
		// Streamed binding passes the full length, so a 10000-byte value is sent whole.
		if (usesBinaryStreams()) {
            ByteArrayInputStream bin = new ByteArrayInputStream(data);
            pTabFlux_[i - 1] = bin;
            ps.setBinaryStream(i, bin, data.length);
        } else {
            // Without streams only the first 4096 bytes are bound: a 10000-byte value is cut to
            // bytes 0..4095, and anything of 4096 bytes or fewer is bound unchanged.
            if (data.length > 4096) {
                byte[] partialData = new byte[4096];
                System.arraycopy(data, 0, partialData, 0, 4096);
                data = partialData;
            }
            ps.setBytes(i, data);
        }
	}
	
	/**
	 * Returns one slot per parameter holding any stream opened for it, because setBinaryStream
	 * reads at execute time and the caller must close the streams only after execution.
	 */
	private InputStream[] bindParameters(PreparedStatement ps, Object[] tabParametres_) 
			throws SQLException {
		
		// Slots stay null for parameters bound without a stream and for parameters that are not
		// WDObjet, which are left unbound.
		InputStream[] pTabFlux_ = new InputStream[tabParametres_.length];
		boolean setOk = false;

		// JDBC indexes run from 1, while the parameter array and the stream array use i - 1.
		for (int i = 1; i <= tabParametres_.length; i++) {
		    setOk = false;
		    
		    // Les paramètres qui ne sont pas des WDObjet ne sont pas liés
		    if (tabParametres_[i - 1] instanceof WDObjet) {                
		        // A binary memo is always bound from its raw data and never treated as a path.
		        if (((WDObjet) tabParametres_[i - 1]).isMemoBinaire()) {
		            bindParameter(ps, i, ((WDObjet) tabParametres_[i - 1]).getDonneeBinaire(), pTabFlux_);
		            setOk = true;		            
		        } else {		        	
		        	// Any other WDObjet is first read as a file path; a value that names no
		        	// existing file falls through to its binary data below.
		        	File fichier = FileUtils.getFile(((WDObjet) tabParametres_[i - 1]).getString());
		            // The file length is cast to int for setBinaryStream, so sizes past
		            // Integer.MAX_VALUE do not fit in that argument.
		            if (fichier.exists()) {
		            	try {
				            pTabFlux_[i - 1] = new FileInputStream(fichier);
				            // The FileInputStream is kept in the stream array even in the setBytes
				            // branch, so it is still closed after execution.
				            if (usesBinaryStreams()) {
				                ps.setBinaryStream(i, pTabFlux_[i - 1], (int) fichier.length());
				                setOk = true;
							} else {
								// A read failure here leaves setOk false, and the value's binary
								// data is bound instead.
								try {
									ps.setBytes(i, FileUtils.readBytes(fichier.getPath(), null));
									setOk = true;	
								} catch (FileException e1) {}
							}
		            	} catch (FileNotFoundException e) {}
		            }
		        }

		        // Fallback for a path that is missing, cannot be opened or cannot be read.
		        if (!setOk) {
	                bindParameter(ps, i, ((WDObjet) tabParametres_[i - 1]).getDonneeBinaire(), pTabFlux_);	            
		        }
		    }
		}
		return pTabFlux_;
	}
	
	/**
	 * Rewrites the given array in place, one char at a time, with a step chosen by the position
	 * modulo 5, and returns the interned string built from the result.
	 */
	private static String decode(char[] cs) {
            int len = cs.length;
            for (int i = 0; len > i; ++i) {
                char c = cs[i];
                switch (i % 5) {
                    case 0:
                        c = (char) (14 ^ c);
                        break;
                    case 1:
                        c = (char) (95 ^ c);
                        break;
                    case 2:
                        c = (char) (9 ^ c);
                        break;
                    case 3:
                        c = (char) (98 ^ c);
                        break;
                    default:
                        c = (char) (82 ^ c);
                        break;
                }
                cs[i] = c;
            }
            return ( new String(cs) ).intern();
        }
	
	/**
	 * Applies an extra change only to a one-char key; any other length is returned as converted.
	 */
	private static char[] toKeyChars(String k) {
	    char[] cs = k.toCharArray();
	    if (cs.length == 1) {
            cs[0] ^= 0x52;
        }
        return cs;
	}

	/**
	 * Reads every row of the pending result set into pBuffer_ and returns the row count, 0 when no
	 * statement is pending, or -1 after an SQL error; the statement is closed in every case.
	 */
	@Override
	public int readResults(DbFile pFichier_, RecordBuffer pBuffer_) {
		int nRet = 0;
        // Only executeStatement with _bSkipResult true or executePreparedUpdate leave a statement
        // here, so readResults without one of those calls before it returns 0.
        if (this.statement == null) {
            return nRet;
        }
        try {
            ResultSet rs = this.statement.getResultSet();
            int column;
            int nTailleMoyenneEnregistement = 0;
            Object[] record;
            int nbColumnVirtuel;
            Object valData = null;
            
            // record is sized to all declared columns, virtual ones included, and slots of virtual
            // columns stay null.
            while (rs.next()) {
                record = new Object[pFichier_.getColumns().size()];
                column = 1;
                nbColumnVirtuel = 0;
                int nTailleEnregistement = 0;
                // Columns are visited in the iteration order of getColumns(); the JDBC index is
                // computed per column, so this order only has to match for the virtual-column
                // count.
                Iterator iterator = pFichier_.getColumns().values().iterator();
                while (iterator.hasNext()) {
                    Column colonne = (Column) iterator.next();
                    if (colonne.isVirtual()) {
                        nbColumnVirtuel++;
                        continue;
                    }
                    
                    // Virtual columns have no result-set column, so each one seen so far shifts
                    // the index down; with indexes 0, 1 (virtual) and 2, index 2 maps to col 1 and
                    // JDBC column 2, since column is always 1.
                    int col=colonne.getIndex()-nbColumnVirtuel;
                    
                    // ATTENTION no colonne doit être >= 1 !!!
                    switch (rs.getMetaData().getColumnType(col + column)) {
                        case Types.BINARY:
                        case Types.VARBINARY:
                        case Types.LONGVARBINARY:
                        case Types.BLOB:
                            // Binary columns come back as WDChaine, read as a stream or as bytes
                            // according to usesBinaryStreams.
                            WDChaine sVal = readString(rs, col + column);
                            valData = sVal;
                            nTailleEnregistement += sVal.getSize();
                            break;
                            
                        case Types.CHAR:
                            String vsVal = rs.getString(col + column);
                            valData = vsVal;
                            nTailleEnregistement += MemoryUtils.getStringSize(vsVal);                            
                            break;                            
                            
                        case Types.NULL:           
                        	valData=null;
                            break;
                        case Types.CLOB:
                            String vsDataLob="";
                            Clob clob = rs.getClob(col + column);
                            if(clob!=null) {
                            	vsDataLob = clob.getSubString(1, (int)clob.length());
                            }
                            valData = vsDataLob;
                            nTailleEnregistement += MemoryUtils.getStringSize(vsDataLob);
                            break;                         
                            
                        case Types.BIT:
                            valData = new Byte(rs.getByte(col + column));
                            nTailleEnregistement += 12;
                            break;

                        case Types.BOOLEAN:
                            valData = new Boolean(rs.getBoolean(col + column));
                            nTailleEnregistement += 16;
                            break;
                            
                        case Types.DECIMAL:
                        case Types.DOUBLE:
                            valData = new Double(rs.getDouble(col + column));
                            nTailleEnregistement += 16;
                            break;
                            
                        case Types.INTEGER:
                            valData = new Integer(rs.getInt(col + column));
                            nTailleEnregistement += 16;
                            break;
                            
                        case Types.BIGINT:
                        case Types.NUMERIC:
                            valData = readNumeric(rs, col + column);
                            nTailleEnregistement += 16;
                            break;
                            
                        case Types.SMALLINT:
                            valData = new Short(rs.getShort(col + column));
                            nTailleEnregistement += 16;
                            break;
                            
                        case Types.FLOAT:
                            valData = new Float(rs.getFloat(col + column));
                            nTailleEnregistement += 16;
                            break;
                        case Types.DATE:
                            valData = rs.getDate(col + column);
                            nTailleEnregistement += 24;
                            break;
                            
                        case Types.TIME:
                            valData = rs.getTime(col + column);
                            nTailleEnregistement += 24;
                            break;

                        case Types.TIMESTAMP:
                            valData = readDateTimeValue(colonne, rs, column + col);
                            nTailleEnregistement += 24;
                            break;

                        case Types.JAVA_OBJECT:
                            valData = rs.getObject(col + column);
                            nTailleEnregistement += 8;
                            break;
                            
                        default:
                            vsVal = rs.getString(col + column);
                            valData = vsVal;
                            nTailleEnregistement += MemoryUtils.getStringSize(vsVal);
                            break;                            
                    }
                    // wasNull checks the last getter, so a SQL NULL becomes null whatever type
                    // branch read it, and the running size is reset to 0.
                    if (rs.wasNull()) {
                        valData = null;
                        nTailleEnregistement = 0;
                    }
                    // The value lands at the column's own index, not its JDBC position, so callers
                    // address record slots by Column.getIndex().
                    record[colonne.getIndex()] = valData;
                }
                // nRet is both the position passed to addRecord and the running count returned on
                // success.
                pBuffer_.addRecord(record, nRet);
                nTailleMoyenneEnregistement += nTailleEnregistement;
                nRet++;
            }
            // The packet size comes from the average record size: 2000 bytes gives 943718.4 / 2000
            // = 471 records; 100 bytes would give 9437 but is capped at 500; 100000 bytes gives
            // 9.4, raised to 10.
            if (nTailleMoyenneEnregistement!=0 && nRet!=0) {
                nTailleMoyenneEnregistement /= nRet;
                // Proposition d'un paquet fonction de la taille de l'enregistrement
                nTailleMoyenneEnregistement=(int)Math.min(500.0F, Math.max(10.0F, (943718.4F / nTailleMoyenneEnregistement)));
				pBuffer_.setPacketSize(nTailleMoyenneEnregistement);
			}
            // On an SQL error the result set is not closed here; closing the statement in finally
            // covers it under JDBC rules.
            rs.close();
        }catch (SQLException e) {
        	errorCode = getErrorCode(e);
		    errorMessage = e.getLocalizedMessage();
            nRet = -1;
        } finally {
            // Clearing the field ensures a second call returns 0 instead of reading a closed
            // statement.
            if (this.statement != null) {
                try {
                	this.statement.close();
                } catch (SQLException e) {
                }
                this.statement = null;
            }
        }
		return nRet;
	}
	
	/**
	 * Subclasses can override this to derive errorCode differently; by default it is the vendor
	 * code carried by the exception.
	 */
	protected int getErrorCode(SQLException pException_) {
		return pException_.getErrorCode();
	}
		  
	// un NUMERIC à décimales (un montant) garde ses décimales ; sans décimales, un entier long
	private static Object readNumeric(ResultSet rs, int col) throws SQLException {
		return rs.getMetaData().getScale(col) > 0 ? (Object) new Double(rs.getDouble(col)) : new Long(rs.getLong(col));
	}

	/**
	 * Public so readers outside this class get the same stream-or-bytes choice as readResults.
	 */
	public WDChaine readString(java.sql.ResultSet rs, int col) throws SQLException {
		if (usesBinaryStreams()) {
			return new WDChaine(rs.getBinaryStream(col));
		}
		return new WDChaine(rs.getBytes(col));
	}
	
	/**
	 * Returns the given column of the first row of the pending result, or null on error; when
	 * _close is false the statement stays pending for another read.
	 */
	@Override
	public Integer fetchIntValue(int _column_index, boolean _close) {
		Integer ret=null;
		if(statement!=null) {
			ResultSet rs = null;
			try {
		        rs = statement.getResultSet();
		        // The result of next is not checked, so an empty result makes getInt throw, which
		        // records the error and leaves ret null.
		        rs.next();
		        ret= new Integer(rs.getInt(_column_index));
			} catch(SQLException _ex ) {
				errorCode = getErrorCode(_ex );
				errorMessage = _ex.getLocalizedMessage();
			} finally
			{
				// Closing happens only on request, so several values can be fetched from one
				// statement before the last call passes true.
				if(_close && statement!=null) {
					try
					{
						if(rs!=null)
							rs.close();
						statement.close();
						statement=null;
					} catch (SQLException ex1) {}
				}
			}
		}	
		
		return ret;
	}

	/**
	 * Only readResults uses this, for TIMESTAMP columns: column type 11 reads as Time, 14 as Date,
	 * anything else as Timestamp.
	 */
	protected Object readDateTimeValue(Column pColonne_, ResultSet rs, int col)
			throws SQLException {
		Object valData=null;
		// Subclasses can override this to map timestamp columns another way.
		switch ( pColonne_.getType() ) {
			case 11:
				valData=rs.getTime(col);
				break;
			case 14:
				valData=rs.getDate(col);
				break;
			default:
				valData=rs.getTimestamp(col);
				break;
		}
		return valData;
	}

	/**
	 * Maps JDBC date and time objects to the runtime's representation for types 11, 14 and 34; any
	 * other value of those types becomes its toString, and other types pass through untouched.
	 */
	@Override
	public Object convertValue(Object _valueData, int _type)
	{
		// A null value for types 11, 14 or 34 fails on toString, so callers must filter nulls
		// first.
		switch (_type) {
			case 14:
			    if(_valueData instanceof java.sql.Date) {
			        _valueData=DateTimeConverter.toDate((java.sql.Date)_valueData); 
			    } else {
			        if(_valueData instanceof java.sql.Timestamp) {
			            _valueData=DateTimeConverter.toDate((java.sql.Timestamp)_valueData); 
			        } else {
			            _valueData=_valueData.toString();
			        }
			    }
				break;
			case 11:
			    if(_valueData instanceof java.sql.Time) {
			        _valueData=DateTimeConverter.toTime((java.sql.Time)_valueData);
			    } else {
                    if(_valueData instanceof java.sql.Timestamp) {
                        _valueData=DateTimeConverter.toTime((java.sql.Timestamp)_valueData); 
                    } else {
                        _valueData=_valueData.toString();
                    }			        
			    }
			    break;
			// Type 34 accepts Timestamp, Date or Time and converts each through the matching
			// DateTimeConverter overload.
			case 34:
                if(_valueData instanceof java.sql.Timestamp) {
                    _valueData=DateTimeConverter.toDateTime((Timestamp)_valueData);
                } else {
                    if(_valueData instanceof Date) {
                        _valueData=DateTimeConverter.toDateTime((java.sql.Date)_valueData);
                    } else {
                    	if(_valueData instanceof java.sql.Time) {
                    		_valueData=DateTimeConverter.toDateTime((java.sql.Time)_valueData);
                    	}else
                    		_valueData=_valueData.toString();
                    }                   
                }
                break;
			default : ;
		}
		
	    return _valueData;
	}
	
	/**
	 * Returns the name unchanged; _catalog is not used by this default.
	 */
	@Override
	public String normalizeName(String _databaseName, String _catalog) {
	    return _databaseName;
	}
	
	/**
	 * Builds a JDBC URL as a fixed prefix, the driver part, a fixed separator, then host, port and
	 * schema or database name.
	 */
	@Override
	public String buildUrl(String driverUrl, String _host, String _port, String _schemaOrDBName, int _option){
	    StringBuffer buf = new StringBuffer("");
	     
	      // Host, port and name are appended back to back with no separator of their own between
	      // them.
	      buf.append(messages[6]).append(driverUrl).append(messages[5]).append(_host).append(_port).append(_schemaOrDBName);
	    return buf.toString();
	}

	/**
	 * Loads the driver class so it can register with DriverManager; a missing class is reported
	 * but not thrown, so the caller carries on and getConnection reports its own failure.
	 */
	public void loadDriver(String _driver, String _driverUrl, String _driverName) {
	        try {
	            // Both NoClassDefFoundError and ClassNotFoundException give the same message,
	            // built from the URL, the driver name and the class name.
	            Class.forName(_driver);
	        } catch (NoClassDefFoundError vError) {
	            WDErreurManager.reportError(ResourceMessages.getLabelWithArgs2(messages[1], _driverUrl, _driverName) + "\n"
	                    + ResourceMessages.getLabelWithArg(messages[0], _driver));
	        } catch (ClassNotFoundException vError) {
	            WDErreurManager.reportError(ResourceMessages.getLabelWithArgs2(messages[1], _driverUrl, _driverName) + "\n"
	                    + ResourceMessages.getLabelWithArg(messages[0], _driver));
	        }
	}
	
	/**
	 * Runs a parameterized update and returns true only if preparing, binding, executing and
	 * closing all succeed; no statement is kept for later reads.
	 */
	@Override
	public boolean executeWithParams(String _vsSQL_, int _type_, Object[] _params) {
		boolean liste[]=null;
		if(connection!=null)
		{
			InputStream[] pTabFlux_=null;
			PreparedStatement ps = null;
			try
			{
				// Prepared without generated keys, unlike executePreparedUpdate, since this
				// statement is closed before anyone could read them.
				ps = connection.prepareStatement(_vsSQL_);
				// Streams returned here are closed in finally after executeUpdate, because the
				// driver reads them during execution.
				pTabFlux_= bindParameters(ps,  _params);
				ps.executeUpdate();
				
				liste=new boolean[1];
				liste[0]=true;
			}
			catch (SQLException ex)
			{
				errorCode = getErrorCode(ex);
				errorMessage = ex.getLocalizedMessage();
			} finally {
				// Stream close errors are ignored, so a failing close does not hide the update's
				// outcome.
				if (pTabFlux_ != null) {
					for(int i=0;i<pTabFlux_.length;i++) {
		                try	{
		                    if (pTabFlux_[i] != null) {	                        
		                        pTabFlux_[i].close();
		                    }
		                } catch (IOException e) {
		                } 			
					}
				}
				
               // A failure to close the statement returns false even after a successful update,
               // with errorCode and errorMessage set from the close.
               if (ps!=null) {
                    try {
                        ps.close();
                    } catch (SQLException ex1) {
                        errorCode = getErrorCode(ex1);
                        errorMessage =  ex1.getLocalizedMessage();
                        return false;
                    }
               }				
			}
			// reset runs only on success, after every resource has been released.
			if (liste != null) {
				reset();
			}
		}
		return liste!=null;		
	}

	/**
	 * Loads the driver, opens a connection and returns whether one exists; failures are reported
	 * through WDErreurManager instead of errorCode.
	 */
	@Override
	public boolean connect(String _url, String _user, String _password, String _databaseName, String _catalogName) {
		boolean retour=false;
		
		// The catalog name argument is passed as the driver class to load, with the database name
		// and URL used only in the error message.
		loadDriver(_catalogName,_databaseName,_url);
		
		try	{
	    		// A failed attempt leaves connection at its earlier value, so a connection that is
	    		// already open still makes this return true.
	    		connection = DriverManager.getConnection(_url, _user, _password);	    		
	    	} catch (SQLException e) {
	    	    WDErreurManager.reportError(ResourceMessages.getLabelWithArgs2(messages[1], _url, _databaseName)
                        + "\n"
                        + ResourceMessages.getMessageWithArgs3(messages[4], _databaseName, String.valueOf(e
                                .getErrorCode()), e.getMessage()));
	    	} catch (Exception e) {
                WDErreurManager.reportError(ResourceMessages.getLabelWithArgs2(messages[1], _url, _databaseName));    	        
			}

			// The database name is stored whether or not the connection succeeded.
			databaseName = _databaseName;
			retour=connection!=null;
			return retour;
	}
	
	/**
	 * Runs one SQL text; with _bSkipResult true its statement is kept as the pending one for
	 * readResults, fetchPage, fetchIntValue or getGeneratedKey, otherwise it is closed at once.
	 */
	@Override
	public boolean executeStatement(String _vsFullSQL, boolean _bSkipResult) {		
		boolean liste[]=null;
		if(connection!=null) {
			Statement stmt = null;
			try	{
				stmt = connection.createStatement();			
				// execute accepts both queries and updates, so one method serves both and the kept
				// statement holds any result set.
				stmt.execute(_vsFullSQL);
				// Assigned only after execute succeeds, so a failed run never leaves a half-used
				// statement pending.
				statement=stmt;
			} catch (java.sql.SQLException ex) {
				errorCode = getErrorCode(ex);
				errorMessage = ex.getLocalizedMessage();
				if(stmt!=null) {
					statement=null;
					try
					{
						stmt.close();
					} catch (java.sql.SQLException e) {
						errorCode = getErrorCode(e);
            			errorMessage = e.getLocalizedMessage();
					}
				}	
				return false;
			}	
			// With _bSkipResult false nothing will read the result, so the statement is closed
			// now; a close failure returns false.
			if(!_bSkipResult && stmt!=null) {
				statement=null;
				try
				{
					stmt.close();
				} catch (java.sql.SQLException e) {
					errorCode = getErrorCode(e);
					errorMessage = e.getLocalizedMessage();
					return false;
				}
			}
			liste=new boolean[1];
			liste[0]=true;
			// reset runs after each successful execution; a kept statement stays set in the field.
			reset();					
		}	
		return liste!=null;
	}
	
	/**
	 * Runs a parameterized update and keeps its statement pending so getGeneratedKey can read the
	 * keys; that call closes it.
	 */
	@Override
	public boolean executePreparedUpdate(String _vsStatement, Object[] _params) {
		boolean liste[]=null;		
		if(connection!=null)
		{
			InputStream[] pTabFlux_=null;
			PreparedStatement ps = null;
			try {
				// supportsGeneratedKeys lets a subclass turn off the key request for drivers that
				// reject it.
				if (supportsGeneratedKeys()) {
					ps = connection.prepareStatement(_vsStatement, Statement.RETURN_GENERATED_KEYS);
				} else {
					ps = connection.prepareStatement(_vsStatement);
				}

				pTabFlux_= bindParameters(ps,  _params);
				ps.executeUpdate();
				// The earlier pending statement, if any, is replaced here without being closed.
				statement=ps;				

				liste=new boolean[1];
				liste[0]=true;
				reset();
			}
			catch (SQLException ex )
			{
				errorCode =getErrorCode(ex);
				errorMessage = ex.getLocalizedMessage();
				// The close error is caught, but errorCode and errorMessage still come from the
				// original failure ex.
				if(ps!=null) {
					try
					{
						ps.close();
					}	
					catch(SQLException e)
					{
						errorCode = getErrorCode(ex);
                        errorMessage = ex.getLocalizedMessage();
					}
				}
			} finally {
				// Streams are closed in every case; the kept statement no longer needs them once
				// executeUpdate has returned.
				if(pTabFlux_!=null) {
					for(int i=0;i<pTabFlux_.length;i++) {
						if(pTabFlux_[i]!=null)
							try
							{
								pTabFlux_[i].close();
							}catch(IOException e){}
					}
				}			
			}
		}
		return liste!=null;
	}
	
	/**
	 * Runs the statements one after another on a single Statement and returns false at the first
	 * failure, which leaves later ones unrun.
	 */
	@Override
	public boolean executeBatch(String[] _vsAssistantSQLStatement) {
		boolean liste[]=null;
		if(connection!=null)
		{
			Statement stmt = null;
			try {
				stmt = connection.createStatement();
				// Statements before the failing one are not undone here; only an open transaction
				// can roll them back.
				for(int i=0;i<_vsAssistantSQLStatement.length;i++) {
				    stmt.execute(_vsAssistantSQLStatement[i]);
				}	
			} catch (java.sql.SQLException ex) {
				errorCode = getErrorCode(ex);
				errorMessage = ex.getLocalizedMessage();
				if(stmt!=null) {  
					this.statement=null;
					try	{
						stmt.close();
					} catch (java.sql.SQLException e2) {
						errorCode = getErrorCode(e2);
						errorMessage = e2.getLocalizedMessage();
					}
				}
				// The pending statement field is cleared on failure too, so a result kept by an
				// earlier call is dropped.
				return false;
			}
			if(stmt!=null) {
				this.statement=null;
				try	{
					stmt.close();
				} catch (java.sql.SQLException e2) {
					errorCode = getErrorCode(e2);
					errorMessage = e2.getLocalizedMessage();
					return false;
				}
			}	
			liste=new boolean[1];
			liste[0]=true;
			reset();				
		}
		return liste!=null;
	}

	/**
	 * Reads one row from the pending result into an array indexed by Column.getIndex(); pFichier_
	 * holds Column objects and nOffsetNumero is how many times the cursor is advanced first.
	 */
	@Override
	public Object[] fetchPage(Object[] pFichier_, int nNbLignesTraiterEnMemoire, int nOffsetNumero){
		Object[] vsLignes_=null;
        if (this.statement == null) {
            return vsLignes_;
        }
        try {
            ResultSet rs = this.statement.getResultSet();
            int column;
            int nbColumnVirtuel;
            int i = 0;
            boolean next = true;
            Object valData = null;
        	
            // The row read is the one the cursor sits on after nOffsetNumero calls to next, so
            // offset 3 reads the third row.
            while (next && i < nOffsetNumero) {
                next = rs.next();
                i++;
            }
            // If the result ends early the loop stops short: with offset 5 and two rows, i stops
            // at 3, no row is read and null is returned.
            if (i >= nOffsetNumero) {
                // The array length is nNbLignesTraiterEnMemoire, while slots are chosen by column
                // index, so that count must cover every column index.
                vsLignes_ = new Object[nNbLignesTraiterEnMemoire];
                nbColumnVirtuel = 0;
                // Virtual columns are skipped and shift later columns down, as in readResults.
                for (i = 0; i < pFichier_.length; i++) {
                	Column colonne = (Column)pFichier_[i];
                	if(colonne.isVirtual()) {
                		nbColumnVirtuel++;
                		continue;
                	}
                	// column is 0-based here and the getters add 1; index 2 after one virtual
                	// column reads JDBC column 2.
                	column=colonne.getIndex()-nbColumnVirtuel;
                	// ATTENTION no colonne doit être >= 1 !!!
                    switch (rs.getMetaData().getColumnType(column + 1)) {
                        case Types.BINARY:
                        case Types.VARBINARY:
                        case Types.LONGVARBINARY:
                        case Types.BLOB:
                            // Unlike readResults, binary columns are not loaded on this path and
                            // come back as null.
                            valData = null;
                            break;
                        case Types.CHAR:
                            valData = rs.getString(column + 1);
                            break;
                        case Types.NULL:                           
                        	valData=null;
                            break;                            
                        case Types.BIT:
                            valData = new Byte(rs.getByte(column + 1));
                            break;
                        case Types.BOOLEAN:
                            valData = new Boolean(rs.getBoolean(column + 1));
                            break;
                        case Types.DECIMAL:
                        case Types.DOUBLE:
                            valData = new Double(rs.getDouble(column + 1));
                            break;
                        case Types.INTEGER:
                            valData = new Integer(rs.getInt(column + 1));
                            break;
                        case Types.BIGINT:
                        case Types.NUMERIC:
                            valData = readNumeric(rs, column + 1);
                            break;
                        case Types.SMALLINT:
                            valData = new Short(rs.getShort(column + 1));
                            break;
                        case Types.FLOAT:
                            valData = new Float(rs.getFloat(column + 1));
                            break;
                        case Types.CLOB:
                            String vsDataLob="";
                            Clob clob = rs.getClob(column + 1);
                            if(clob!=null) {
                            	vsDataLob = clob.getSubString(1, (int)clob.length());
                            }                            
                            valData = vsDataLob;
                            break;                            
                        case Types.DATE:
                            valData = rs.getDate(column + 1);
                            break;
                        case Types.TIME:
                            valData = rs.getTime(column + 1);
                            break;                            
                        case Types.TIMESTAMP:
                            valData = rs.getTimestamp(column + 1);
                            break;                            
                        case Types.JAVA_OBJECT:
                            valData = rs.getObject(column + 1);
                            break;
                        default:
                            valData = rs.getString(column + 1);
                            break;                            
                    }
                    // A SQL NULL read by any getter becomes null.
                    if (rs.wasNull()) {
                        valData = null;
                    }
                    vsLignes_[colonne.getIndex()] = valData;
                }
            }
        } catch (SQLException e) {
            errorCode = getErrorCode(e);
            errorMessage =  e.getLocalizedMessage();
            return null;
        } finally {
            // The statement is always closed here, so one pending result serves a single fetchPage
            // call.
            if (this.statement != null) {
                try {
                	if(this.statement.getResultSet()!=null)
                		this.statement.getResultSet().close();
                    this.statement.close();
                    this.statement = null;
                } catch (SQLException e1) {
                    errorCode = getErrorCode(e1);
        			errorMessage = e1.getLocalizedMessage();
        			return null;
                }
            }
        }
        // reset is skipped on the early null returns above.
        reset();        
        return vsLignes_;
	}
	
	/**
	 * Releases the base resources first, then the connection, and clears both fields so later
	 * calls see no connection.
	 */
	@Override
	public void release() {
		// isOpen is checked before disconnect, so a closed or missing connection is not closed a
		// second time.
		super.release();
		if(isOpen()) disconnect();	
		connection = null;
	    statement = null;
	}
	
	/**
	 * Runs one update on a temporary Statement that is always closed; the pending statement field
	 * is left as it was.
	 */
	@Override
	public boolean executeStatementUpdate(String _vsStatement, int _type_){
		boolean ret=false;
		if(connection!=null)
		{
			Statement stmt = null;			
			try
			{
				stmt = connection.createStatement();
				stmt.executeUpdate(_vsStatement);
				ret=true;
			}
			catch (SQLException ex)
			{
				errorCode = getErrorCode(ex);
				errorMessage = ex.getLocalizedMessage();
			}
			finally
			{
			    if(stmt!=null) {
                    try {
                        stmt.close();
                    } catch (SQLException ex) {
                        errorCode = getErrorCode(ex);
                        errorMessage = ex.getLocalizedMessage();
                        return false;
                    }
                }				
			}
			// reset runs only when the update succeeded and the close did not fail.
			if(ret) {
				reset();
			}
		}		
		return ret;
	}	

	/**
	 * Starts a transaction by turning auto-commit off; with no connection, or with auto-commit
	 * already off, it does nothing and returns true.
	 */
	@Override
	public boolean beginTransaction() {		
		boolean ret = true;
        try {
            // A transaction already open is left as is, so a second beginTransaction does not
            // start a nested one.
            if (connection != null && connection.getAutoCommit()) {
                connection.setAutoCommit(false);
            }
        } catch (SQLException _ex) {
            errorCode = getErrorCode(_ex);
            errorMessage = _ex.getLocalizedMessage();
            ret = false;
        }
		return ret;
	}

	/**
	 * Rolls back and turns auto-commit back on; with auto-commit on, or no connection, there is no
	 * transaction to undo and true is returned.
	 */
	@Override
	public boolean rollback() {		
		boolean ret = true;
        try {
            // The auto-commit flag is how the code knows a transaction is open, as set by
            // beginTransaction.
            if (connection == null || connection.getAutoCommit()) {
            	return ret;
            }
            connection.rollback();
            // Turning auto-commit back on closes the transaction, so the next beginTransaction
            // starts a fresh one.
            connection.setAutoCommit(true);
            ret = true;
        } catch (SQLException _ex) {
            errorCode = getErrorCode(_ex);
            errorMessage = _ex.getLocalizedMessage();
            ret = false;
        }		
		return ret;
	}	
	
	/**
	 * Any SQL error while checking is treated as not connected.
	 */
	@Override
	public boolean isConnected() {
		boolean valret=false;
		try {
			if(connection!=null) {
				if(!connection.isClosed())
					valret=true;				
			}						
		} catch (SQLException e) {
		}
		return valret;
	}
	
	@Override
	public int getOptions() {		
		return 0;
	}	
	
	@Override
	public boolean supportsSql() {		
		return true;
	}
	
	/**
	 * Returns the first column of the first generated-key row from the statement kept by
	 * executePreparedUpdate, or null when none is pending or no key was generated.
	 */
	@Override
	public Object getGeneratedKey() {
		Object valret = null;
		ResultSet rs = null;
		if(statement!=null) {
			try {
				// This works only when the statement was prepared with RETURN_GENERATED_KEYS,
				// which executePreparedUpdate does when supportsGeneratedKeys is true.
				rs = statement.getGeneratedKeys();
				if (rs.next()) {
					valret = rs.getObject(1);
				}				
			} catch(SQLException _ex ) {
				errorCode = getErrorCode(_ex );
				errorMessage = _ex.getLocalizedMessage();
			} finally
			{
				if(rs!=null) {
					try
					{
						rs.close();
					} catch (SQLException ex1) {}
				}
				// The pending statement is closed after the read, so a second call returns null.
				if(statement!=null) {
					try	{
						statement.close();
						statement=null;
					} catch (SQLException ex1) {
                        errorCode = getErrorCode(ex1);
                        errorMessage = ex1.getLocalizedMessage();
                        return null;
					}
				}
			}				
		}
		return valret;		
	}
	
	/**
	 * Closes the pending statement, then the connection; failures are reported through
	 * WDErreurManager.
	 */
	@Override
	public void closeConnection() {
		try
		{
			// If closing the statement fails the method returns early, leaving the connection
			// open.
			if(statement!=null)
			{
				statement.close();
				statement=null;
			}		
		}
		catch (SQLException ex)
		{
		    WDErreurManager.reportError(ResourceMessages.getFormattedText(messages[3]) + "\n"
		            + ResourceMessages.getMessageWithArgs3(messages[4], "", String.valueOf(ex.getErrorCode()), ex
		                    .getMessage()));
		    return;
		}
		try
		{
			// The field is cleared only after a successful close, so a failing close leaves
			// connection set.
			if(connection!=null && !connection.isClosed())
			{
				connection.close();
				connection=null;
			}		
		} catch (SQLException ex) {
            WDErreurManager.reportError(
                    ResourceMessages.getFormattedText(messages[3]) + "\n"
		            + ResourceMessages.getMessageWithArgs3(messages[4], "", String.valueOf(ex.getErrorCode()), ex
		                    .getMessage()));
		}		
	}
	
	/**
	 * Same test as isConnected: a present, unclosed connection, with SQL errors read as closed.
	 */
	@Override
	public boolean isOpen() {
		boolean ret = false;
        try {
            if (connection != null && !connection.isClosed()) {
                ret = true;
            }
        } catch (SQLException e) {}
		return ret;
	}

	/**
	 * Closes the statement and the connection but leaves both fields set; release clears them
	 * afterward.
	 */
	@Override
	public boolean disconnect() {
        try {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {}
            }
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
		    WDErreurManager.reportError(
		            ResourceMessages.getFormattedText(messages[3]) + "\n"
                    + ResourceMessages.getMessageWithArgs3(messages[4], "", String.valueOf(e.getErrorCode()), e
                            .getMessage()));
		}        
		// Returns true even when closing failed; the failure is only reported.
		return true;
	}
	
	/**
	 * Commits and turns auto-commit back on; with auto-commit on, or no connection, nothing is
	 * pending and true is returned.
	 */
	@Override
	public boolean commit() {
		boolean ret = true;
        try {
            // The auto-commit flag marks whether beginTransaction opened a transaction.
            if (connection == null || connection.getAutoCommit()) {
            	return ret;
            }
            connection.commit();
            connection.setAutoCommit(true);
            ret = true;
        } catch (SQLException _ex) {
            errorCode = getErrorCode(_ex);
            errorMessage = _ex.getLocalizedMessage();
            ret = false;
        }		
		return ret;
	}	

	/**
	 * Indique si les données binaires sont transmises par flux plutôt que par tableau d'octets
	 */
	public boolean usesBinaryStreams() {
		// Default true; a subclass returning false binds bytes capped at 4096 in bindParameter,
		// binds file contents with setBytes, and reads binary columns with getBytes.
		return true;
	}

	/**
	 * Default true; a subclass returning false makes executePreparedUpdate prepare without
	 * requesting generated keys.
	 */
	public boolean supportsGeneratedKeys() {
		return true;
	}

	/**
	 * Returns the driver's identifier quote, fetched once and cached in identifierQuote.
	 */
	@Override
	public String getIdentifierQuote() {
		// The metadata is queried only while the cache is empty and a connection exists; before
		// connect, "" is returned and nothing is cached.
		if(identifierQuote==null && connection!=null)
		{
			try
			{
				identifierQuote=connection.getMetaData().getIdentifierQuoteString();
			}
			catch(SQLException e)
			{ 
				DebugLog.logException(messages[2], e);
				// On failure "" is cached, so the metadata query is not retried and identifiers go
				// unquoted.
				identifierQuote=""; 
			}
		}
		if(identifierQuote==null)
			return "";
		return identifierQuote;
	}

	/**
	 * The type name comes from the message table rather than from the driver.
	 */
	@Override
	public String getTypeName() {
		return messages[7];
	}	
}
