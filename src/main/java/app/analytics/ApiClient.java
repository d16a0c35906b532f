package app.analytics;

import network.ResponseCallback;
import util.StringHelper;

import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ApiClient {
    public static ApiClient instance;
    public static final z3.p_2 mediaType;
    public final z3.r_2 client;

    static {
        String type = StringHelper.decode(new byte[]{},
                new byte[]{});
        Pattern pattern = z3.p_2.c_2;
        z3.p_2 parsed = null;
        try {
            parsed = l2.d_2.o(type);
        } catch (IllegalArgumentException e) {
        }
        mediaType = parsed;
    }

    public ApiClient() {
        z3.r_2 base = new z3.r_2(new z3.q_2());
        z3.q_2 builder = new z3.q_2(base);
        Proxy proxy = Proxy.NO_PROXY;
        if (!StringHelper.areEqual(proxy, builder.l)) {
            builder.C = null;
        }
        builder.l = proxy;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.x = a4.b_2.b(10L, unit);
        builder.y = a4.b_2.b(10L, unit);
        builder.z = a4.b_2.b(30L, unit);
        client = new z3.r_2(builder);
    }

    public void postContent(String url, String content, CallbackHolder handler) {
        String finalUrl = url;
        Charset charset = q3.a_2.a;
        z3.p_2 type = mediaType;
        if (type != null) {
            Pattern pattern = z3.p_2.c_2;
            Charset declared = type.a(null);
            if (declared == null) {
                // No charset declared: append UTF-8 to the media type
                String withCharset = type + "; charset=utf-8";
                type = null;
                try {
                    type = l2.d_2.o(withCharset);
                } catch (IllegalArgumentException e) {
                }
            } else {
                charset = declared;
            }
        }
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        long total = bytes.length;
        long offset = 0;
        long count = length;
        byte[] empty = a4.b_2.a;
        if ((offset | count) < 0L || offset > total || total - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
        z3.t_2 body = new z3.t_2(length, 0, type, bytes);
        z3.s_2 requestBuilder = new z3.s_2();
        // Replace the matched scheme prefix with http: or https:
        if (q3.g_2.d0(url, "", true)) {
            String rest = url.substring(3);
            finalUrl = StringHelper.plus(rest, "http:");
        } else if (q3.g_2.d0(url, "", true)) {
            String rest = url.substring(4);
            finalUrl = StringHelper.plus(rest, "https:");
        }
        char[] hexDigits = z3.n_2.k;
        z3.m_2 urlBuilder = new z3.m_2();
        urlBuilder.c(null, finalUrl);
        requestBuilder.a = urlBuilder.a();
        requestBuilder.c("POST", body);
        o.h_2 request = requestBuilder.a();
        z3.r_2 http = client;
        d4.i call = new d4.i(http, request, false);
        ResponseCallback callback = new ResponseCallback(this, handler, request);
        if (!call.y.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed".toString());
        }
        h4.l_2 platform = h4.l_2.a;
        call.z = h4.l_2.a.g();
        o1.a_2 dispatcher = call.a.a;
        d4.f asyncCall = new d4.f(call, callback);
        // Queue the call and share the per-host counter with an existing call to the same host
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.e).add(asyncCall);
            if (!call.c) {
                d4.f existing = dispatcher.d(((z3.n_2) call.b.c_2).d);
                if (existing != null) {
                    asyncCall.b = existing.b;
                }
            }
        }
        dispatcher.i();
    }
}
