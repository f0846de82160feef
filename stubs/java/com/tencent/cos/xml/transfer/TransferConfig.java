// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.transfer.TransferConfig): upload settings (none are needed here).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
