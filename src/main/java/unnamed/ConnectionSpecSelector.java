/*
 * For each connection attempt on a TLS socket, picks the next compatible connection mode from an
 * ordered list, and after a failure decides whether another attempt with a later mode is worth
 * making. nextModeIndex carries the scan position across calls, so each new attempt resumes after
 * the mode used last.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public final List<ConnectionMode> connectionSpecs;
    public int nextModeIndex = 0;
    public boolean isFallbackPossible;
    public boolean isFallback;

    public ConnectionSpecSelector(List<ConnectionMode> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final boolean isCompatible(SSLSocket socket){
        for(int i=this.nextModeIndex;i<connectionSpecs.size();i++){
            ConnectionMode connectionSpec = connectionSpecs.get(i);
            if(connectionSpec.isCompatible(socket)){
                return true;
            }
        }
        return false;
    }

    /**
     * 适配TLS版本
     * @param sslSocket 安全连接
     * @return 匹配的连接配置
     * @throws IOException 没有可用的协议时
     */
    public final ConnectionMode configureSecureSocket(SSLSocket sslSocket) throws IOException{
        ConnectionMode spec;
        int i=this.nextModeIndex;
        int size=this.connectionSpecs.size();
        while(true){
            if(i>=size){
                spec=null;
                break;
            }
            spec=this.connectionSpecs.get(i);
            if (spec.isCompatible(sslSocket)) {
                // The next call resumes after this mode: with modes [A, B, C] and a socket
                // matching A and C, the first call picks A and sets the index to 1.
                this.nextModeIndex=i+1;
                break;
            }
            i++;
        }
        if (spec != null) {
            // This is computed after the index moves, so it asks whether any later mode also fits;
            // in the example C does, so fallback is possible.
            this.isFallbackPossible = isCompatible(sslSocket);
            //将配置应用到安全连接
            HttpInternal.instance.applyMode(spec, sslSocket, this.isFallback);
            return spec;
        }
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + this.connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    /**
     * 判断连接失败是否重连
     * @param e 异常信息
     * @return 是否重连
     */
    public final boolean retryAfterFailure(IOException e){
        // This is set before any check, so the next configureSecureSocket call passes true as the
        // fallback flag even when no retry is advised.
        this.isFallback = true;
        if (!this.isFallbackPossible) {
            return false;
        }
        if (!(e instanceof ProtocolException)) {
            if (!(e instanceof InterruptedIOException)) {
                boolean handshakeFailed = e instanceof SSLHandshakeException;
                if (handshakeFailed && (e.getCause() instanceof CertificateException)) {
                    return false;
                }
                if (e instanceof SSLPeerUnverifiedException) {
                    return false;
                }
                // Handshake and protocol exceptions are both SSLException subclasses, so any
                // remaining SSLException leads to a retry; certificate failures and unverified
                // peers were excluded above.
                return handshakeFailed || e instanceof SSLProtocolException || e instanceof SSLException;
            }
            return false;// 连接是否超时
        }
        return false;
    }
}
