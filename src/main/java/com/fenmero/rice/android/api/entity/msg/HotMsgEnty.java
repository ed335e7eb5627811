package com.fenmero.rice.android.api.entity.msg;

public class HotMsgEnty {
    private PeEnty pe;
    private QuasiFixedEnty quasi_fixed;
    private SimuEnty simu;

    public PeEnty getPe() {
        return pe;
    }

    public QuasiFixedEnty getQuasi_fixed() {
        return quasi_fixed;
    }

    public SimuEnty getSimu() {
        return simu;
    }

    public void setPe(PeEnty pe) {
        this.pe = pe;
    }

    public void setQuasi_fixed(QuasiFixedEnty quasi_fixed) {
        this.quasi_fixed = quasi_fixed;
    }

    public void setSimu(SimuEnty simu) {
        this.simu = simu;
    }
}
