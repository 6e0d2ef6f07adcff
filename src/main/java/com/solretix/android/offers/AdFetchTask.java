/*
 * Runs one offer request off the UI thread and reports the parsed result back on it.
 * doInBackground calls fetchAd. fetchAd builds the request string through AdManager, sends it as a
 * URL-encoded query up to three times, and passes the body through two DesCipher decryption steps.
 * parseResponse decrypts once more and reads status, message, side and offer fields into instance
 * fields. onPostExecute hands the result string and those fields to the StatusCallback, so
 * setCallback must be called before the task executes. These fields are written on the worker
 * thread and read in onPostExecute after it finishes.
 */
package com.solretix.android.offers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.albera.bizhuan.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

@SuppressLint("DefaultLocale")
final class AdFetchTask extends AsyncTask
{
	private String baseUrl = null;
	private String requestParams = null;
	private StatusCallback callback = null;
	/**
	 * Stays -1 until parseResponse reads a numeric status, and goes back to -1 when the status
	 * field is not a number.
	 */
	private int resultCode = -1;
	private int adType = -1;
	private String message = "";
	private Context context = null;
	/**
	 * Set to "right" for any non-error response and to the "ee" field otherwise; it stays null
	 * when no response was parsed.
	 */
	private String side;
	private String extraParam1;
	private String extraParam2;
	/**
	 * Substring searched for in the "aa" flag; only flags that contain it produce a filtered offer
	 * list.
	 */
	private static String wallType = "score_wall";
	/**
	 * 30000 ms, used for both the connect timeout and the read timeout.
	 */
	private static int timeout = 10000 * 3;
	
	public AdFetchTask(Context context, String url, int adType, String param1, String param2)
	{
		this.context = context;
		this.baseUrl = url;
		this.adType = adType;
		this.extraParam1 = param1;
		this.extraParam2 = param2;
	}
	
	public final void setCallback(StatusCallback callback)
    {
		this.callback = callback;
    }
	
	private Object fetchAd()
    {
		// For adType 0 only, AdManager.getSyncAllScore runs before the request parameters are
		// built.
		if(adType == 0)
		{
			AdManager.getSyncAllScore(this.context);
		}
		requestParams = AdManager.buildRequestAdParamString(this.context, adType, "0" ,this.extraParam1, this.extraParam2);
		
		String requestResults = null;
		String allResults = null;
		// Up to three attempts, judged by requestResults being non-empty, with a 5000 ms sleep
		// after each failed one. Example: an IOException on the first try sleeps, then retries; a
		// non-200 status breaks out at once without sleeping.
		for (int repeat = 0; repeat < 3; repeat++)
		{
			HttpURLConnection connection = null;
			InputStream is = null;
			ByteArrayOutputStream os = null;
			try
			{
				String params = "?s=" + URLEncoder.encode(requestParams, "UTF-8");
				String fullUrl = this.baseUrl + params;
				// When resolveProxy returns a pair, the connection goes to its first entry and the
				// second is sent as X-Online-Host; otherwise the base URL plus query is used.
				String[] hosts = OfferUtils.resolveProxy(context, fullUrl);
				
				URL urlHttp = null;
                if (hosts != null) {
                    urlHttp = new URL(hosts[0]);
                } else {
                	urlHttp = new URL(this.baseUrl + params);
                }
				 
                connection = (HttpURLConnection) urlHttp.openConnection();
                if (hosts != null)
                	connection.setRequestProperty("X-Online-Host", hosts[1]);
				connection.setDoOutput(true);
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
				connection.setConnectTimeout(timeout);
				connection.setReadTimeout(timeout);

			      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
			      {
			    	  is = connection.getInputStream();
				      os = new ByteArrayOutputStream();
				      
				      int n;
				      byte[] buffer = new byte[1024];
				      while ((n = is.read(buffer)) != -1) {
				          os.write(buffer, 0, n);
				      }
				      // The body is decrypted twice here, as bytes and then as hex; parseResponse
				      // applies a third decryption.
				      requestResults = DesCipher.decryptBytes(os.toByteArray(), PrefsUtils.key);
				      allResults = DesCipher.decryptHex(requestResults, PrefsUtils.key);
				      connection.disconnect();
			      }
			      else
			      {
			    	  // a non-OK status ends the attempts
			    	  break;
			      }
			}
			catch (IOException e) {
            } finally {
            	if (connection != null) {
            		connection.disconnect();
            	}
            	if (os != null) {
                	try {
                		os.close();
                	} catch (Exception e) {}
                }
            	if (is != null) {
                	try {
                		is.close();
                	} catch (Exception e) {}
                }
            }
			// A non-empty first decryption ends the retries even if allResults came back null, and
			// in that case fetchAd returns null.
			if (StringUtils.isNotEmpty(requestResults))
			{
				break;
			}
			else
			{
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// Null means no attempt produced a usable body, and onPostExecute then makes no callback.
		if (allResults != null)
		{
			return this.parseResponse(allResults);
	    }
		else
		{
			return null;
		}
	}
	
	private String parseResponse(String allResults)
    {
		// Stays "" unless the flag contains wallType, so a non-error response without offers still
		// returns a non-null "" and triggers the callback.
		String realResult = "";
		allResults = DesCipher.decryptString(allResults, PrefsUtils.key);
		String flag = OfferUtils.optJsonField(allResults, "aa");
		side = "right";

		// An "error" flag only sets side; message and resultCode keep their earlier values.
		if (!"error".equals(flag))
		{
			this.message = OfferUtils.optJsonField(allResults, "hh");
			try
			{
				String status = OfferUtils.optJsonField(allResults, "bb");
				this.resultCode = Integer.parseInt(status);			
			}
			catch (Exception e)
			{
				resultCode = -1;	
				e.printStackTrace();
			}

		    // Example: a flag of "score_wall" or any string containing it passes, and the "gg"
		    // field is given with the "cc" field to OfferUtils.filterOffers.
		    if(flag != null && flag.indexOf(wallType) != -1)
		    {
		    	String cmp =  OfferUtils.optJsonField(allResults, "gg");
		    	realResult = OfferUtils.filterOffers(this.context, allResults, "cc", cmp);
		    }
					
		}
		else
		{
			side = OfferUtils.optJsonField(allResults, "ee");
		}
		return realResult;
    }

	@Override
	protected Object doInBackground(Object... params) {
		return fetchAd();
	}
	
	protected final void onPostExecute(Object result)
    {
		super.onPostExecute(result);
		// The second argument is always true; a null result produces no call.
		if (result != null)
		{
			callback.onStatus(result.toString(), true, this.resultCode, this.side, this.message);
	    }
    }
}
