/*
 * Holds the prePay response as one WXPayInfo and one AlipayInfo. Nothing here checks which of them
 * is present, and either may be null until set.
 */
package me.welbevan.courseapp.data.remote.entity;

public class PayInfo {

    private WXPayInfo wxPayInfo;
    private AlipayInfo alipayInfo;

    public AlipayInfo getAlipayInfo() {
        return alipayInfo;
    }

    public WXPayInfo getWxPayInfo() {
        return wxPayInfo;
    }

    public void setAlipayInfo(AlipayInfo alipayInfo) {
        this.alipayInfo = alipayInfo;
    }

    public void setWxPayInfo(WXPayInfo wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "wxPayInfo=" + wxPayInfo +
                ", alipayInfo=" + alipayInfo +
                '}';
    }
}
