/*
 * Wraps a Gson-parsed reply whose status is a loosely typed map, and copies SFP and DSL line
 * readings out of it into small value objects. Each getter walks one nested map, logs any parse
 * failure and returns defaults instead of throwing. The nested classes format the raw numbers as
 * display strings.
 */
package com.dorvovex.internetbox.http.responses;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Map;

import lombok.Data;

@Data
public class MIBsResponse {
    @SerializedName("status")
    private Map<String, Object> status;

    public SfpInfo getSfpInfo(){
        SfpInfo sfpInfo = new SfpInfo();
        try {
            // A missing "sfp" key or a wrong value type throws here and is caught, so fields set
            // before the failure stay and the rest keep 0.0.
            Map<String, Object> sfp = (Map) status.get("sfp");
            // When the map holds several entries, each one overwrites the previous, so the last
            // entry in iteration order wins.
            for (Object value : sfp.values()) {
                Map<String, Object> next = (Map) value;
                sfpInfo.setTxPower((Double) next.get("SFP_TxPower"));
                sfpInfo.setRxPower((Double) next.get("SFP_RxPower"));
            }
        } catch (Exception e){
            Log.d(this, "parsing sfpInfo failed " + e.getMessage());
        }
        return sfpInfo;
    }

    public DslInfo getDslInfo(){
        DslInfo info = new DslInfo();
        try {
            // Same walk over the "dslline" entries; vectoring is cast to String and the other four
            // fields to Double.
            Map<String, Object> sfp = (Map) status.get("dslline");
            for (Object value : sfp.values()) {
                Map<String, Object> next = (Map) value;
                info.setMaxSpeedUpstream((Double) next.get("Line_UpstreamCurrRate"));
                info.setMaxSpeedDownstream((Double) next.get("Line_DownstreamCurrRate"));
                info.setVectoring((String) next.get("Line_FsmVectoring"));
                info.setSignalToNoiseUpstream((Double) next.get("Line_UpstreamNoiseMargin"));
                info.setSignalToNoiseDownstream((Double) next.get("Line_DownstreamNoiseMargin"));
            }
        } catch (Exception e){
            Log.d(this, "parsing dslInfo failed: " +  e.getMessage());
        }
        return info;
    }

    @Data
    public static class SfpInfo {
        Double txPower = 0.0;

        Double rxPower = 0.0;

        public String getFormattedTxPower(){
            // Divides the raw value by 1000, so 2500 becomes "2.5 dBm".
            return txPower / 1000 + " dBm";
        }

        public String getFormattedRxPower(){
            return rxPower / 1000 + " dBm";
        }
    }

    @Data
    public static class DslInfo{
        private Double maxSpeedUpstream = 0.0;
        private Double maxSpeedDownstream = 0.0;
        private String vectoring = "";
        private Double signalToNoiseUpstream = 0.0;
        private Double signalToNoiseDownstream = 0.0;

        public String getFormattedMaxSpeedUpstream(){
            // intValue drops the fraction, so 10240.7 shows as "10240 kbit/s".
            return maxSpeedUpstream.intValue() + " kbit/s";
        }

        public String getFormattedMaxSpeedDownstream(){
            return maxSpeedDownstream.intValue() + " kbit/s";
        }

        public String getFormattedVectoring(Context context){
            // Only FULL and RUNNING count as activated; any other value, including the empty
            // default, gives the not-activated string.
            if("FULL".equals(vectoring) || "RUNNING".equals(vectoring)){
                return context.getString(R.string.DiagnosticActivated);
            } else {
                return context.getString(R.string.DiagnosticNotActivated);
            }
        }

        public String getFormattedSignalToNoiseUpstream(){
            // Divides by ten, so a raw 65 shows as "6.5 dB".
            return signalToNoiseUpstream/10 + " dB";
        }

        public String getFormattedSignalToDownstream(){
            return signalToNoiseDownstream/10 + " dB";
        }
    }

}
