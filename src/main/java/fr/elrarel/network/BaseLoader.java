/*
 * Base class for loaders that keeps the latest result in cachedResult, hands it to the superclass
 * and passes replaced or discarded results to releaseResult, which does nothing unless a subclass
 * overrides it. It also holds the network helpers the loaders share. downloadString performs a
 * blocking GET and rethrows any failure as IllegalStateException. fetchBaseToken downloads a token
 * from the API root, inserts the current epoch seconds and passes the result through transform.
 * apiUrl reads the base address from a system property, with a default.
 */
package fr.elrarel.network;

import android.content.Context;
import android.support.v4.a.a_2;

import fr.elrarel.analytics.StringCodec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class BaseLoader<T> extends a_2<T> {
    private T cachedResult;

    public BaseLoader(Context context) {
        super(context);
    }

    /**
     * When j() is true the data is released and not cached. Otherwise the data replaces
     * cachedResult and is passed to super.b only while h() is true. The previous result is
     * released unless it is null or the same object, so delivering the same object twice never
     * releases it while it is still cached.
     */
    @Override
    public final void b(T data) {
        if (j()) {
            releaseResult(data);
        } else {
            T oldData = cachedResult;
            cachedResult = data;

            if (h()) {
                super.b(data);
            }

            if (oldData != null && oldData != data) {
                releaseResult(oldData);
            }
        }
    }

    /**
     * Any cached result is delivered first. m() is then called when there is no cache or when t()
     * is true, so a cached result appears at once while a new load can still start.
     */
    @Override
    protected final void l() {
        if (cachedResult != null) {
            b(cachedResult);
        }
        if (t() || cachedResult == null) {
            m();
        }
    }

    @Override
    protected final void o() {
        b();
    }

    /**
     * o() runs before the cache is released and cleared, so a later l() finds no result and calls
     * m().
     */
    @Override
    protected final void s() {
        o();
        if (cachedResult != null) {
            releaseResult(cachedResult);
            cachedResult = null;
        }
    }

    /**
     * This path never stores the data in cachedResult, so it is released as soon as the superclass
     * has handled it.
     */
    @Override
    public final void a(T data) {
        super.a(data);
        releaseResult(data);
    }

    protected void releaseResult(T result) {}

    /**
     * Any exception is printed and the empty string is returned, so callers never see it thrown.
     */
    protected String transform(String codeToDecode) {
        String result = "";

        try {
            result = StringCodec.decode(new StringCodec().encode(codeToDecode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    protected String downloadString(String strURL) {
        String strData = "";

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet request = new HttpGet(strURL);
            HttpResponse response = httpclient.execute(request);
            HttpEntity entity = response.getEntity();

            strData = EntityUtils.toString(entity);
        } catch (Exception e) {
            e.printStackTrace();
            // L'échec remonte au chargeur, qui prévient son écouteur.
            throw new IllegalStateException(e);
        }

        return strData;
    }

    /**
     * Adresse de l'API ; la propriété système « elrarel.api » la remplace.
     */
    static String apiUrl() {
        return System.getProperty("elrarel.api", "http://www.drugprices.example/api/v3/");
    }

    /**
     * For content "abcdefghij" and 123 seconds, "abcdefg123hij" is built before transform. Content
     * shorter than seven characters makes insert throw StringIndexOutOfBoundsException.
     */
    protected String fetchBaseToken() {
        String content = downloadString(apiUrl() + "getBaseToken");
        String epoch = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder sb = new StringBuilder(content);
        sb.insert(7, epoch);
        return transform(sb.toString());
    }

}
