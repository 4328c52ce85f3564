/*
 * Keeps one shared SSL socket factory and X509 trust manager in static fields. Through
 * setCertificates it installs them on an OkHttp client builder only when both are present, and
 * otherwise leaves the platform's default trust in place. trustManagerForCertificates builds a
 * trust manager that accepts only the certificates read from a stream. It stores them in a blank
 * key store from newEmptyKeyStore.
 */
package com.obvoro.cl.lawyer.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * @描述 用于管理https认证的类  单例模式
 */
public class MyTrustManager {
    //单例模式
    private static MyTrustManager instance;
    //证书工厂
    private static SSLSocketFactory sslSocketFactory;
    //校验类
    private static X509TrustManager x509TrustManager;

    private MyTrustManager() {

    }
    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from both creating one.
     */
    public static MyTrustManager getInstance() {
        if (instance == null) {
            synchronized (MyTrustManager.class) {
                if (instance == null) {
                    instance = new MyTrustManager();
                }
            }
        }
        return instance;
    }

    public void setCertificates(OkHttpClient.Builder builder) {
        // Both values must be set together; if either is null, the builder is left unchanged.
        if (sslSocketFactory != null && x509TrustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }
    }

    public void initx509TrustManagerAndsslSocketFactory(Context context) {

    }

    /**
     * 将输入流中的证书放入一个空的 KeyStore，
     * 生成只信任这些证书的信任管理器
     */
    private X509TrustManager trustManagerForCertificates(InputStream in)
            throws GeneralSecurityException {
        //拿到证书工厂
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

        // Reads every certificate in the stream in order; an empty stream yields an empty
        // collection and is rejected just below.
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        // 对于简单的证书链，有一个单一的信任锚。
        char[] password = "password".toCharArray(); // 创建密码，否则KeyStore.load 会掉在后面。
        KeyStore keyStore = newEmptyKeyStore(password);
        // Each certificate gets its position as its alias, so three certificates are stored as 0,
        // 1 and 2.
        int index = 0;
        for (Certificate certificate : certificates) {
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }

        // 使用 keystore 创建一个 keymanager，初始化上下文 trustmanager

        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        // The key manager factory must be given the same password that the store was loaded with.
        keyManagerFactory.init(keyStore, password);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);

        //载入 信任管理器
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Exactly one trust manager of X509 type is expected from the factory; anything else
        // raises an IllegalStateException rather than picking one.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    private KeyStore newEmptyKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = null; // By convention, 'null' creates an empty key store.
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            // Loading with no stream does no I/O, so an IOException here is not expected and is
            // raised as an AssertionError.
            throw new AssertionError(e);
        }
    }

}
