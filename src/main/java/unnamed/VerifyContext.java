/*
 * Mutable holder for one verification's identifiers, token, risk and status info, result and
 * callback config. All fields are public, and the setters assign without any checks, so a value
 * can be read or written either way; only result and passed have getters.
 */
package unnamed;

import com.tencent.cloud.huiyansdkface.facelight.net.model.result.RiskInfo;

public class VerifyContext {
    public StatusInfo statusInfo;
    public VerifyResult result;
    /**
     * False until setPassed(true), so a new context counts as not passed.
     */
    public boolean passed;
    public String userId;
  

    public String sessionId;
  
    public String transactionId;
    public String bizToken;
   

    public RiskInfo riskInfo;
    public String orderId;
  

    public CallbackConfig config;
   


    public VerifyContext() {
    }

    public void setRiskInfo(RiskInfo riskInfo) {
        this.riskInfo = riskInfo;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setConfig(CallbackConfig config) {
        this.config = config;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public VerifyResult getResult() {
        return result;
    }

    public void setResult(VerifyResult result) {
        this.result = result;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }



    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
