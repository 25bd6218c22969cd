/*
 * An immutable audio format description with public final fields, built through either constructor
 * or the matching static create overloads. The three-argument forms fill profile with 2.
 */
package com.weldenor.commonclient.model;

public class NativeAudioFormat {
    public final String codec_name;
    public final int sample_rate;
    public final int channel_count;
    public final int profile;

    public NativeAudioFormat(String codec_name, int sample_rate, int channel_count, int profile) {
        this.codec_name = codec_name;
        this.sample_rate = sample_rate;
        this.channel_count = channel_count;
        this.profile = profile;
    }

    public NativeAudioFormat(String codec_name, int sample_rate, int channel_count) {
        this.codec_name = codec_name;
        this.sample_rate = sample_rate;
        this.channel_count = channel_count;
        // Only this path fixes the profile. Every other value is copied from the arguments with no
        // range check on sample rate or channel count.
        this.profile = 2;
    }

    static public NativeAudioFormat create(String codec_name, int sample_rate, int channel_count, int profile){
        return new NativeAudioFormat(codec_name,sample_rate,channel_count,profile);
    }

    static public NativeAudioFormat create(String codec_name, int sample_rate, int channel_count){
        return new NativeAudioFormat(codec_name,sample_rate,channel_count);
    }
}
