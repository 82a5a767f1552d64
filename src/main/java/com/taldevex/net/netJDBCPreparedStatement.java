package com.taldevex.net;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaProperties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

public class netJDBCPreparedStatement extends netJDBCStatement
  implements PreparedStatement
{
  // Resource Bundle for Error Messages
  private String m_Resource = "com.taldevex.resource.resourceNetJDBCPreparedStatement";


  private int m_responseCount = 0; 

  // Bulk Block size
  private static int m_bulkBlockSize = dbgaProperties.getPropertyBulkModeSize();

  private boolean m_bulkMode     = false;
  private int m_bulkMarkersPerRow = -1;
  private boolean m_bulkForceIt;

  private Vector m_bindBlock = new Vector();

  private netJDBCResultSetMetaData m_rsmd;


/**
 * netJDBCPreparedStatement : constructor
 *
 * @param cnx    netJDBCConnection
 * @param dos    Data Output Stream
 * @param dis    Data Input Stream
 *
 * @exception               SQLException
 */


  public netJDBCPreparedStatement(netJDBCConnection cnx, DataOutputStream dos, DataInputStream dis, int handle)
    throws SQLException
  {
    super(cnx, dos, dis, handle);
  }


  public netJDBCPreparedStatement(netJDBCConnection cnx, DataOutputStream dos, DataInputStream dis, int handle, String sql)
    throws SQLException
  {
    super(cnx, dos, dis, handle);
    m_sql = sql;
  }


/**
 *  executeQuery : executes a select/insert query
 *
 *  @return resultset of query
 *  @exception SQLException
 */

  public ResultSet executeQuery()
    throws SQLException
  {
    validate();

    synchronized( m_cnx.getMonitor() )
    {
      validate();

      // In bulk mode the queued setters go out first, unread, each counting the response it owes.
      if (getBulk() && m_bulkForceIt == false)
          sendBulkBindVariables();

      // A zero or negative per-row marker count is taken from the setter responses owed since the
      // last drain, so the first bulk execute fixes how many parameter responses make up one row.
      if (m_bulkMarkersPerRow <= 0)
          m_bulkMarkersPerRow = m_responseCount; 

      if (getBulk())
      {
          // Whole rows only: with 3 markers per row and 10 pending responses, bulkRows is 3 and
          // the single leftover response stays counted for the next execute; no marker count, no rows.
          int bulkRows = m_bulkMarkersPerRow > 0 ? m_responseCount / m_bulkMarkersPerRow : 0;
          // In normal bulk mode the request goes out as soon as one full row is pending; when
          // forced, from setBulk(false), no new request is sent and only the responses already
          // owed are read.
          if (m_bulkForceIt == false && bulkRows > 0) 
          {
              String method = "executeQuery()";
              sendMethodRequest(m_cnx, m_dos, method, null);
          }

          // Responses are drained only once a full block has built up, or when bulk mode is being
          // switched off; below the block size they stay unread on the stream.
          if (m_bulkForceIt == true || bulkRows >= m_bulkBlockSize)
          {
              for (int i = 0; i < bulkRows; i++)
              {
                  for (int j = 0; j < m_bulkMarkersPerRow; j++)
                  {
                      // Each queued setter produces one primitive response, which is read and
                      // discarded here so the stream stays aligned with the object response that
                      // ends the row.
                      handlePrimitiveResponse(m_dis);
                      m_responseCount--;
                  }
                  handleJDBCObjectResponse(m_dis);
              }
          }
      }
      else
      {
          // Queued parameter settings must reach the server before the execute request, otherwise
          // the statement runs with the previous bindings.
          flushBindVariables();
          String method = "executeQuery()";
          sendMethodRequest(m_cnx, m_dos, method, null);
          // The response is either a result set handle or OBJECT_IS_NULL, which means the statement produced
          // no result set and null is returned.
          int guidResp = handleJDBCObjectResponse(m_dis);

          // OBJECT_IS_NULL signals that no result set was returned
          if (guidResp != OBJECT_IS_NULL)
          {
              // Statements beginning with either UNISYNC NEW keyword get a row set wrapper in
              // place of an ordinary result set.
              if (isUnisyncNewCommand()) 
              {
                  m_result = new netJDBCNewRowSet(m_cnx, this, m_dos, m_dis, guidResp);
              }
              else 
              {
                  m_result = new netJDBCResultSet(m_cnx, this, m_dos, m_dis, guidResp);
              }
              return m_result;
          }
      }
    } 

    return null;
  } 

  /**
   * Plain prefix test on the stored SQL text; it is case sensitive and ignores leading whitespace,
   * and the statement must have been built with the SQL-taking constructor or m_sql may be null.
   */
  private boolean isUnisyncNewCommand() 
  {
    if (m_sql.startsWith("UNISYNC NEWUPDATE"))
        return true; 

    if (m_sql.startsWith("UNISYNC NEWSNAPSHOT"))
        return true; 

    return false; 

  }

/**
 *  executeUpdate : 
 *
 *  @return number of rows affected
 *  @exception SQLException
 */

  public int executeUpdate()
    throws SQLException
  {
    validate();

    int count = 0;

    synchronized( m_cnx.getMonitor() )
    {
      try
      {
        validate();

        if (getBulk() && m_bulkForceIt == false)
            sendBulkBindVariables();

        // Same per-row marker rule as executeQuery: the first bulk execute locks in the number of
        // setter responses per row; a row without setter responses runs at once, as outside bulk mode.
        if (m_bulkMarkersPerRow <= 0)
            m_bulkMarkersPerRow = m_responseCount; 

        if (getBulk() && m_bulkMarkersPerRow > 0)
        {
            int bulkRows = m_responseCount / m_bulkMarkersPerRow;
            if (m_bulkForceIt == false && bulkRows > 0) 
            {
                String method = "executeUpdate()";
                sendMethodRequest(m_cnx, m_dos, method, null);
            }

            // Below the block size the responses of the rows stay unread and 1 is returned as the
            // update count, although nothing has yet been confirmed by the server.
            if (m_bulkForceIt == false && bulkRows < m_bulkBlockSize)
                return 1;

            for (int i = 0; i < bulkRows; i++)
            {
                for (int j = 0; j < m_bulkMarkersPerRow; j++)
                {
                    handlePrimitiveResponse(m_dis);
                    m_responseCount--;
                }

                // Each row ends with an Integer update count, and the total returned is the sum
                // over all drained rows.
                count += ((Integer)handlePrimitiveResponse(m_dis)).intValue();
            }

        }
        else
        {
            flushBindVariables();
            String method = "executeUpdate()";
            sendMethodRequest(m_cnx, m_dos, method, null);
            count = ((Integer)handlePrimitiveResponse(m_dis)).intValue();
        }

        return count; 
      }
      finally
      {
        // Runs on every path, including the early bulk return and failures, so the connection may
        // commit after each update.
        if( m_cnx != null ) { m_cnx.condCommit(); }
      }

    } 
  } 


 public int[] executeBatch()
      throws SQLException, BatchUpdateException
  {
      int result[] = null; 
      validate();

      synchronized( m_cnx.getMonitor() )
      {
          validate();

          String method = "executeBatch()";
          sendMethodRequest(m_cnx, m_dos, method, null);
          result = (int[])handlePrimitiveResponse(m_dis);
      } // synchronized

      return result; 

  } 


  public boolean execute()
      throws SQLException
  {
      // Delegates to executeQuery, so true means a result set came back; a statement that only
      // updates reports false.
      ResultSet resultSet = executeQuery();
      if (resultSet == null)
          return false;
      return true;
  }


/**
 *  setNull : sets parameterIndex to null
 *
 *  @param parameterIndex
 *  @param sqlType
 *  @exception SQLException
 */

  public void setNull (int parameterIndex, int sqlType)
    throws SQLException
  {
      validate();

      String method = "setNull( $int, $int )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Integer(sqlType);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setBoolean : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */


  public void setBoolean (int parameterIndex, boolean x)
    throws SQLException
  {
      validate();

      String method = "setBoolean( $int, $boolean )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Boolean(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setByte : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setByte (int parameterIndex, byte x)
    throws SQLException
  {
      validate();

      String method = "setByte( $int, $byte )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Byte(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setShort : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setShort (int parameterIndex, short x)
    throws SQLException
  {
      validate();

      String method = "setShort( $int, $short )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Short(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setInt : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setInt (int parameterIndex, int x)
    throws SQLException
  {
      validate();

      String method = "setInt( $int, $int )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Integer(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setLong : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setLong (int parameterIndex, long x)
    throws SQLException
  {
      validate();

      String method = "setLong( $int, $long )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Long(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setFloat : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setFloat (int parameterIndex, float x)
    throws SQLException
  {
      validate();

      String method = "setFloat( $int, $float )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Float(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setDouble : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setDouble (int parameterIndex, double x)
    throws SQLException
  {
      validate();

      String method = "setDouble( $int, $double )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = new Double(x);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setBigDecimal :
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setBigDecimal (int parameterIndex, BigDecimal x)
    throws SQLException
  {
      validate();

      String method = "setBigDecimal( $int, java.math.BigDecimal )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setString : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  
    public void setString (int parameterIndex, String x)
   throws SQLException
  {

      // Long text values are passed on as a character stream.

      validate();

      // Strings over 20000 characters are sent as a character stream with the string length as the
      // stream length; null and shorter strings go through the plain setString request.
      if( x != null && x.length() > MAX_STRING_LENGTH_CHARACTERS ) {              
	  setCharacterStream(parameterIndex, new StringReader(x), x.length());
	  return;
      }                  
      
      String method = "setString( $int, java.lang.String )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;

      m_bindBlock.addElement(new BindEntry(method, args));
      
  }

  private final static int MAX_STRING_LENGTH_CHARACTERS           = 20000;

/**
 *  setBytes : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setBytes (int parameterIndex, byte[] x)
    throws SQLException
  {
      validate();

      String method = "setBytes( $int, $byte[] )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setDate : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setDate (int parameterIndex, java.sql.Date x)
    throws SQLException
  {
      validate();

      String method = "setDate( $int, java.sql.Date )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setTime : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setTime (int parameterIndex, java.sql.Time x)
    throws SQLException
  {
      validate();

      String method = "setTime( $int, java.sql.Time )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setTimestamp :
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setTimestamp (int parameterIndex, java.sql.Timestamp x)
    throws SQLException
  {
      validate();

      String method = "setTimestamp( $int, java.sql.Timestamp )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setAsciiStream : 
 *
 *  @param parameterIndex
 *  @param x
 *  @param length
 *  @exception SQLException
 */

  public void setAsciiStream (int parameterIndex, InputStream x, int length)
    throws SQLException
  {
      validate();

      // A null stream is bound as SQL NULL of type VARCHAR instead of being wrapped.
      if( x == null ) {
          setNull( parameterIndex, Types.VARCHAR );
          return;
      }                  
      
      String method = "setAsciiStream( $int, java.io.InputStream, $int )";
      Object[] args = new Object[3];

      args[0] = new Integer(parameterIndex);
      // The wrapper carries the declared length with the stream so the transfer is limited to that
      // many bytes.
      args[1] = new netLengthedInputStream(x, length);
      args[2] = new Integer(length);

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setUnicodeStream : 
 *
 *  @param parameterIndex
 *  @param x
 *  @param length
 *  @exception SQLException
 */


  public void setUnicodeStream (int parameterIndex, InputStream x, int length)
      throws SQLException
  {
      validate();

      if( x == null ) {
          setNull( parameterIndex, Types.VARCHAR );
          return;
      }                  
      
      String method = "setUnicodeStream( $int, java.io.InputStream, $int )";
      Object[] args = new Object[3];

      args[0] = new Integer(parameterIndex);
      args[1] = new netLengthedInputStream(x, length);
      args[2] = new Integer(length);

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setBinaryStream : 
 *
 *  @param parameterIndex
 *  @param x
 *  @param length
 *  @exception SQLException
 */

  public void setBinaryStream (int parameterIndex, InputStream x, int length)
    throws SQLException
  {
      validate();

      if( x == null ) {
          // A null binary stream becomes NULL of type VARBINARY, unlike the character streams,
          // which use VARCHAR.
          setNull( parameterIndex, Types.VARBINARY );
          return;
      }                  
      
      String method = "setBinaryStream( $int, java.io.InputStream, $int )";
      Object[] args = new Object[3];

      args[0] = new Integer(parameterIndex);
      args[1] = new netLengthedInputStream(x, length);
      args[2] = new Integer(length);

      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  clearParameters : 
 *
 *  @exception SQLException
 */

  public void  clearParameters ()
    throws SQLException
  {
      validate();

      synchronized( m_cnx.getMonitor() )
      {
          // Pending setter calls are sent and answered first so no queued binding is applied after
          // the server has cleared its parameters.
          flushBindVariables();
          String method = "clearParameters( )";
          sendMethodRequest(m_cnx, m_dos, method, null);
          handlePrimitiveResponse(m_dis);
          // Emptied again in case setter calls were queued while the flush was under way.
          m_bindBlock.removeAllElements();
      } 

  } // clearParameters()

/**
 *  setObject : 
 *
 *  @param parameterIndex
 *  @param x
 *  @param targetSqlType
 *  @param scale
 *  @exception SQLException
 */

  public void setObject (int parameterIndex, Object x, int targetSqlType, int scale)
    throws SQLException
  {
      validate();

      String method = "setObject( $int, java.lang.Object, $int, $int )";
      Object[] args = new Object[4];

      args[0] = new Integer(parameterIndex);
      args[1] = x;
      args[2] = new Integer(targetSqlType);
      args[3] = new Integer(scale);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setObject : 
 *
 *  @param parameterIndex
 *  @param x
 *  @param targetSqlType
 *  @exception SQLException
 */

  public void setObject (int parameterIndex, Object x, int targetSqlType)
    throws SQLException
  {
      validate();

      String method = "setObject( $int, java.lang.Object, $int )";
      Object[] args = new Object[3];

      args[0] = new Integer(parameterIndex);
      args[1] = x;
      args[2] = new Integer(targetSqlType);
      m_bindBlock.addElement(new BindEntry(method, args));
  }

/**
 *  setObject : 
 *
 *  @param parameterIndex
 *  @param x
 *  @exception SQLException
 */

  public void setObject (int parameterIndex, Object x)
    throws SQLException
  {
      validate();

      String method = "setObject( $int, java.lang.Object )";
      Object[] args = new Object[2];

      args[0] = new Integer(parameterIndex);
      args[1] = x;
      m_bindBlock.addElement(new BindEntry(method, args));
  }


/**
 *  close : Releases this PreparedStatement's resources.
 *
 *  @exception      SQLException
 */
 public void close( ) throws SQLException {
     // Leaving bulk mode before closing drains any buffered rows; without it the responses owed
     // for them would stay unread on the stream.
     try {
         if (getBulk())
             setBulk(false);
     } finally {
         super.close(); 
     }
 }

 /**
  * Sends every queued setter without flushing, then pushes them out in one write and reads exactly
  * one response per request, so request and response counts stay paired.
  */
 private void flushBindVariables() throws SQLException
 {
     // The counter is reset before, on I/O failure and after the flush, so a failed flush never
     // leaves a stale count for the bulk row arithmetic.
     m_responseCount = 0;
     try {

         for (Enumeration e = m_bindBlock.elements(); e.hasMoreElements();)
         {
             flushBindVariable((BindEntry)e.nextElement());
         }    

         // send all queued requests, then read one response per request
         m_bindBlock.removeAllElements();
         flushOutput(m_dos);

         for (int i = 0; i < m_responseCount; i++)
         {
             handlePrimitiveResponse(m_dis);
         }

     } 
     catch( IOException ie )
     {
         // An I/O failure during the flush reaches the caller, so the execute does not go on.
         m_responseCount = 0;
         throw ioFailure(ie);
     }
     finally
     {
         m_responseCount = 0;
     }

 }

 /**
  * Writes one queued call to the output buffer without flushing and counts the response it will
  * produce.
  */
 public void flushBindVariable(BindEntry entry) throws IOException, SQLException
 {

     synchronized( m_cnx.getMonitor() )
     {
         String method = entry.getMethod();
         Object[] args = entry.getArgs();
         sendMethodRequestNoFlush(m_cnx, m_dos, method, args);

         m_responseCount++;
     } 

 }

  /**
   * Bulk mode: writes the queued setters through flushBindVariable, which counts the response each
   * one owes, and reads none of them; the drain reads them back with the execute of their row.
   */
  private void sendBulkBindVariables() throws SQLException
  {
      try {
          for (Enumeration e = m_bindBlock.elements(); e.hasMoreElements();)
          {
              flushBindVariable((BindEntry)e.nextElement());
          }
          m_bindBlock.removeAllElements();
      }
      catch( IOException ie )
      {
          throw ioFailure(ie);
      }
  }

  /**
   * Switching bulk mode on only clears the force flag; switching it off forces a drain of all
   * complete buffered rows through executeQuery before the mode flag is cleared.
   */
  public synchronized void setBulk(boolean bulkMode) throws SQLException
  {
      if (bulkMode)
      {
          m_bulkForceIt = false;
          m_bulkMode = bulkMode;
      }
      else
      {
          m_bulkForceIt = true;
          // Runs while m_bulkMode is still true, so executeQuery takes the bulk branch and reads
          // the pending responses instead of starting a new query.
          executeQuery(); 
          m_bulkMode = bulkMode;
      }
  }

  public boolean getBulk() 
  {
      return this.m_bulkMode;
  }

  public synchronized int getUpdateCount() throws SQLException
  {
      if (m_bulkMode == false)
          return super.getUpdateCount();

      // In bulk mode the real per-row counts are not known until rows are drained, so 1 is
      // reported.
      return 1; 

  }


/**
 * setArray : Sets the designated parameter to an Array object
 *
 *@param parameterIndex :index of the parameter number
 *@param x              :parameter which is set to Array object
 *@exception SQLException
 *
 */   
   public void setArray(int parameterIndex, Array x)
       throws SQLException
   {
       try {
           throw new dbexcpException(86010,new Object[] {"2.0"});
       }
       catch( dbexcpException ee ){
           throw ee.getSQLException();
       }
   }                           

/**
 * setBlob : Sets the designated parameter to an Blob object
 *
 *@param parameterIndex :index of the parameter number
 *@param x              :parameter which is set to Blob object
 *@exception SQLException
 *
 */
   public void setBlob ( int parameterIndex, java.sql.Blob x )
       throws SQLException
   {
       String method = "setBlob( $int, java.sql.Blob )";
       Object[] args = new Object[2];

       args[0] = new Integer(parameterIndex);
       args[1] = x;
       m_bindBlock.addElement(new BindEntry(method, args));
   }

/**
 * setCharacterStream  : Sets the designated parameter to an CharacterStream object
 *
 *@param parameterIndex :index of the parameter number
 *@param reader         : input stream parameter
 *@param length         : number of characters in the stream
 *@exception SQLException
 *
 */

   public void setCharacterStream(int parameterIndex, 
                                  Reader reader,
                                  int length)
       throws SQLException
   {
       validate();

       if( reader == null ) {
           setNull( parameterIndex, Types.VARCHAR );
           return;
       }                  

       String method = "setCharacterStream( $int, java.io.Reader, $int )";
       Object[] args = new Object[3];

       args[0] = new Integer(parameterIndex);
       args[1] = new netLengthedReader(reader, length);
       args[2] = new Integer(length);

       m_bindBlock.addElement(new BindEntry(method, args));
   }

/**
 * setClob  : Sets the designated parameter to an Clob object
 *
 *@param parameterIndex :index of the parameter number
 *@param x              : Sets the designated parameter to an Clob object
 *@exception SQLException
 *
 */
   public void setClob ( int parameterIndex, java.sql.Clob x )
       throws SQLException
   {
       String method = "setClob( $int, java.sql.Clob )";
       Object[] args = new Object[2];

       args[0] = new Integer(parameterIndex);
       args[1] = x;
       m_bindBlock.addElement(new BindEntry(method, args));

   }

/**
 * setDate : Sets the designated parameter to an Date object with a timezone calendar
 *
 *@param parameterIndex :index of the parameter number (1 ..)
 *@param x              :parameter used to set
 *@param cal            :zone calendar
 *@exception SQLException
 *
 */
   public void setDate( int parameterIndex,
                        java.sql.Date x,
                        Calendar cal )
       throws SQLException
   {
       String method = "setDate( $int, java.sql.Date, java.util.Calendar )";
       Object[] args = new Object[3];

       args[0] = new Integer(parameterIndex);
       args[1] = x;
       args[2] = cal;

       m_bindBlock.addElement(new BindEntry(method, args));
   }

/**
 * setRef : Sets the designated parameter to an Ref object
 *
 *@param parameterIndex :index of the parameter number
 *@param x              :parameter which is set to Ref object
 *@exception SQLException
 *
 */
   public void setRef( int parameterIndex, Ref x )
       throws SQLException
   {
       
       try {
           throw new dbexcpException(86010,new Object[] {"2.0"});
       }
       catch( dbexcpException ee ){
           throw ee.getSQLException();
       }
   }

/**
 * setTime : Sets the designated parameter to an Time object with a timezone calendar
 *
 *@param parameterIndex :index of the parameter number (1 ..)
 *@param x              :parameter used to set
 *@param cal            :zone calendar
 *@exception SQLException
 *
 */
   public void setTime( int parameterIndex,
                        java.sql.Time x,
                        Calendar cal )
       throws SQLException
   {
       String method = "setTime( $int, java.sql.Time, java.util.Calendar )";
       Object[] args = new Object[3];

       args[0] = new Integer(parameterIndex);
       args[1] = x;
       args[2] = cal;

       m_bindBlock.addElement(new BindEntry(method, args));
   }

/**
 * setTimestamp : Sets the designated parameter to an Timestamp object
 *                with a timezone calendar
 *
 *@param parameterIndex :index of the parameter number (1 ..)
 *@param x              :parameter used to set
 *@param cal            :zone calendar
 *@exception SQLException
 *
 */
   public void setTimestamp( int parameterIndex, 
                             java.sql.Timestamp x,
                             Calendar cal )
       throws SQLException
   {
      String method = "setTimestamp( $int, java.sql.Timestamp, java.util.Calendar )";
      Object[] args = new Object[3];

      args[0] = new Integer(parameterIndex);
      args[1] = x;
      args[2] = cal;

      m_bindBlock.addElement(new BindEntry(method, args));
   }

/**
 * addBatch :
 *
 *@exception      SQLException
 *
 */
   public void addBatch()
      throws SQLException
   {
       // The parameters for this batch row must be on the server before addBatch is sent, or the
       // row would be added with the earlier values.
       flushBindVariables();
       synchronized( m_cnx.getMonitor() )
       {
           String method = "addBatch()";
           sendMethodRequest(m_cnx, m_dos, method, null);
           handlePrimitiveResponse(m_dis);
       }
   }


/**
 * clearBatch : clear all statements currenty in batch
 *
 *@exception SQLException
 *
 */
   public void clearBatch ()
       throws SQLException
   {
       synchronized( m_cnx.getMonitor() )
       {
           String method = "clearBatch()";
           sendMethodRequest(m_cnx, m_dos, method, null);
           handlePrimitiveResponse(m_dis);
       }
   }

/**
 * getMetaData :
 *
 *@exception      SQLException
 *
 */  
  public ResultSetMetaData getMetaData(  ) 
      throws SQLException
  {
      validate();

      synchronized( m_cnx.getMonitor() )
      {
          validate();
          String method = "getMetaData()";

          sendMethodRequest(m_cnx, m_dos, method, null);
          int guidResponse = handleJDBCObjectResponse(m_dis);

          // OBJECT_IS_NULL signals that no metadata was returned
          if (guidResponse != OBJECT_IS_NULL){
              m_rsmd = new netJDBCResultSetMetaData(m_cnx, m_dos ,m_dis, guidResponse);
          }

          return m_rsmd;
      } 
  }   // getMetaData

/**
 * setNull : sets the parameterIndex to null parameto
 *
 *@param parameterIndex :index of the parameter number
 *@exception SQLException
 *
 */
  public void setNull( int parameterIndex,
                       int sqlType,
                       String typeName)
      throws SQLException
  {
      try {
          throw new dbexcpException(86010,new Object[] {"2.0"});
      }
      catch( dbexcpException ee ){
          throw ee.getSQLException();
      }
  }
  
  /**
   * Returns a fresh array holding the elements of the vector in order; an empty vector gives an
   * empty array.
   */
  public  Object[] copyContents(Vector v) {
      Object[] vals = new Object[v.size()];
      v.copyInto(vals);
      return vals;
  }
  
  public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
      functionUnsupported("setURL");
  }       

  public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
      return functionUnsupported("getParameterMetaData");
  }

  public void setNString(int parameterIndex, String value) throws SQLException {
      functionUnsupported("setNString");
  }

  public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
      functionUnsupported("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
      functionUnsupported("setNCharacterStream");
  }

  public void setNClob(int parameterIndex, java.sql.NClob value) throws SQLException {
      functionUnsupported("setNClob");
  }

  public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
      functionUnsupported("setNClob");
  }

  public void setNClob(int parameterIndex, Reader reader) throws SQLException {
      functionUnsupported("setNClob");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException {
      functionUnsupported("setRowId");
  }

  public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws SQLException {
      functionUnsupported("setSQLXML");
  }

  public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
      functionUnsupported("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
      functionUnsupported("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
      functionUnsupported("setBinaryStream");
  }

  public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
      functionUnsupported("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
      functionUnsupported("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
      functionUnsupported("setCharacterStream");
  }

  public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
      functionUnsupported("setBlob");
  }

  public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
      functionUnsupported("setBlob");
  }

  public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
      functionUnsupported("setClob");
  }

  public void setClob(int parameterIndex, Reader reader) throws SQLException {
      functionUnsupported("setClob");
  }
  
      protected void finalize() throws Throwable {
          super.finalize();
      }
  }
