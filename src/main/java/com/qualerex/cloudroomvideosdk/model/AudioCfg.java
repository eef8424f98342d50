/*
 * Audio settings: three processing flags plus the names of the speaker and the microphone.
 */
package com.qualerex.cloudroomvideosdk.model;

public class AudioCfg
{
    public boolean _privEC;
    public boolean _privAgc;
    public boolean _HILevelEC;
    public String _speakerName;
    public String _micName;

    @Override
    public boolean equals(Object o)
    {
        if(o instanceof AudioCfg)
        {
            AudioCfg other = (AudioCfg)o;
            // Compares all five fields and needs _speakerName and _micName to be non-null on this
            // object; any other type gives false through Object.equals.
            return _HILevelEC == other._HILevelEC &&
                    _privAgc == other._privAgc &&
                    _privEC == other._privEC &&
                    _speakerName.equals(other._speakerName) &&
                    _micName.equals(other._micName);
        }else
        {
            return super.equals(o);
        }
    }
};
