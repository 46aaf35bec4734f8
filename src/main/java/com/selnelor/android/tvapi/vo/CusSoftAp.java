package com.selnelor.android.tvapi.vo;

public class CusSoftAp {
    
    private boolean onoff;
    
    private String ssid;
    
    private String password;
    
    private int allowedKeyManagement;
    
    private int apChannel;
    
    public CusSoftAp() {
    }
    
    /**
     * get on off
     * 
     * @return on off
     */
    public boolean getOnOff() {
        return this.onoff;
    }

    /**
     * set on off
     * @param onoff
     */
    public void setOnOff(boolean onoff) {
        this.onoff = onoff;
    }
    
    /**
     * get SSID
     * 
     * @return SSID
     */
    public String getSSID() {
        return this.ssid;
    }

    /**
     * set SSID
     * @param ssid
     */
    public void setSSID(String ssid) {
        this.ssid = ssid;
    }
    
    /**
     * get Password
     * 
     * @return password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * set password
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * get allowed key management
     * 
     * @return allowed key management
     */
    public int getAllowedKeyManagement() {
        return this.allowedKeyManagement;
    }

    /**
     * set allowed key management
     * @param allowedKeyManagement
     */
    public void setAllowedKeyManagement(int allowedKeyManagement) {
        this.allowedKeyManagement = allowedKeyManagement;
    }
    
    /**
     * get ap channel
     * 
     * @return ap channel
     */
    public int getApChannel() {
        return this.apChannel;
    }

    /**
     * set ap channel
     * @param apChannel
     */
    public void setApChannel(int apChannel) {
        this.apChannel = apChannel;
    }

	@Override
	public String toString() {
		return "CusSoftAp [onoff=" + onoff + ", ssid=" + ssid + ", password="
				+ password + ", allowedKeyManagement=" + allowedKeyManagement
				+ ", apChannel=" + apChannel + "]";
	}

}
