/*
 * Keeps a cached copy of an XML app feed and parses it with SAX into three parallel lists of
 * titles, icon links and store links. loadLatestApps refreshes the cached file through
 * downloadLatestFile when it is missing, empty or older than cacheDays. It then parses the file
 * with this object as the content handler, so startElement fills the public lists and appCount.
 * Any failure, including a feed with no entries, reaches the caller through rethrowUnchecked.
 */
package com.sybemex;

import android.content.Context;
import android.text.format.DateUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.util.ByteArrayBuffer;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.ParserAdapter;

import com.belveria.MainActivity;

public class LatestAppParser extends DefaultHandler {
	public final String noneMarker = "NONE";
	public final float defaultScore = -1;
	public int appCount = 0;
	public ArrayList titles   = new ArrayList();
	public ArrayList iconLinks = new ArrayList();
	public ArrayList marketLinks = new ArrayList();
	
	int cacheDays = 0;

	Context context;
	
	
	public LatestAppParser(Context context, int cacheDays) {
		super();
		this.context = context;
		this.cacheDays = cacheDays;
	}

	/**
	 * Synchronized so that two callers do not download or parse into the same lists at once. Each
	 * call appends to the lists and appCount, and nothing here clears them.
	 */
	public synchronized void loadLatestApps(Context context) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// the file comes from the network, so external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();  
	        // ParserAdapter wraps the parser's SAX1 interface so that this SAX2 content handler
	        // receives the callbacks.
	        ParserAdapter adapter = new ParserAdapter(parser.getParser());  
	        adapter.setContentHandler(this);   
	        
	        File fDir = context.getFilesDir();
	        File myDir = new File(fDir.getAbsolutePath()+File.separator+context.getPackageName());
	        if(!myDir.exists()) myDir.mkdirs();
	        File f = new File(myDir, "latestapp3.xml");
	        
	        if (f.exists()) {
	        	if (f.length() == 0) {
	        		downloadLatestFile(context, f);
	        	} else {
	        		Date date = new Date();
	        		// Age is measured in milliseconds. With cacheDays 3 the limit is 3 ×
	        		// 86,400,000 = 259,200,000 ms, so a four-day-old file is fetched again; with
	        		// cacheDays 0, any age above zero triggers a download. DAY_IN_MILLIS is a
	        		// long, so the product does not overflow int.
	        		long timeDiff = date.getTime() - f.lastModified();
	        		// cache lifetime is given in days
	        		if (timeDiff > cacheDays * DateUtils.DAY_IN_MILLIS) downloadLatestFile(context, f);
	        	}
	        } else {
	        	downloadLatestFile(context, f);
	        }
	        
	        FileInputStream ins = new FileInputStream(f);
	        InputSource source = new InputSource(ins);
	        try {
	        	adapter.parse(source);
	        } finally {
	        	ins.close();
	        }
	        // A parse that found no apps is turned into a failure here rather than returning
	        // normally.
	        if (appCount==0) throw new Exception();
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}
	
	public void downloadLatestFile(Context context, File f) {
		try {
			URL url = new URL(context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE).getString("latestAppUrl",
					"http://appfeed.example/content/LiveWallpapersAndBackgrounds/latestapp3.xml"));
	    	
			/* Open a connection to that URL. */
			InputStream ins = url.openStream();

			/*
			 * Define InputStreams to read from the URLConnection.
			 */
			BufferedInputStream bis = new BufferedInputStream(ins);
			
			/*
			 * Read bytes to the Buffer until there is nothing more to read(-1).
			 */
			ByteArrayBuffer buffer = new ByteArrayBuffer(5000);
			int current = 0;
			try {
				// Reads one byte per call from the buffered stream into a buffer that starts at
				// 5000 bytes and grows as needed.
				while ((current = bis.read()) != -1) {
					buffer.append((byte) current);
				}
			} finally {
				bis.close();
			}
			/* The file is written once the whole feed is in, so a dropped connection leaves no partial file. */
			FileOutputStream fos = new FileOutputStream(f);
			fos.write(buffer.toByteArray());
			fos.flush();
			fos.close();
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	
    @Override
    public void characters(char[] ch, int start, int length) {

    }  
      
    @Override
    public void endElement(String uri, String localName, String name) {

    }  
      
    @Override
    public void startElement(String uri, String localName, String name,Attributes att) {
    	// Matches the qualified name, ignoring case. Missing attributes become empty strings, so
    	// the three lists grow together and index i describes one app.
    	if(name.equalsIgnoreCase("latestApp")) {
    		String title = "";
    		String iconLink = "";
    		String market = "";
    		if (att.getValue("appTitle")!=null) title = att.getValue("appTitle"); else title = "";
    		if (att.getValue("appIconLink")!=null) iconLink = att.getValue("appIconLink"); else iconLink = "";
    		if (att.getValue("marketLink")!=null) market = att.getValue("marketLink"); else market = "";

    		this.titles.add(title);
    		this.iconLinks.add(iconLink);
    		this.marketLinks.add(market);
    		this.appCount++;
    	}

    }

    // Passes any exception, checked or not, on to the caller unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased and so unchecked. The RuntimeException return type only lets
        // callers write throw rethrowUnchecked(e); this method never returns normally.
        throw (T) thrown;
    }
}
