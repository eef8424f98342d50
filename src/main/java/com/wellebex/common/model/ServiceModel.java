/*
 * Describes one service by name, id, address, description, owner, version and status text, plus an
 * enabled flag. All values are plain strings set and read through accessors, with no validation or
 * defaults except enabled, which starts false.
 */
package com.wellebex.common.model;

public class ServiceModel {
	private String serviceName;
    private String serviceId;
	private String serviceUrl;
    private String serviceDesc;
    private String serviceOwner;
    private String serviceVersion;
    private String serviceStatus;
	private boolean enabled;
	
    
	public String getServiceName() {
		return serviceName;
	}
	
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	
	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceDesc() {
		return serviceDesc;
	}
	
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}
	
	public String getServiceUrl() {
		return serviceUrl;
	}
	
	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
	
	public String getServiceOwner() {
		return serviceOwner;
	}
	
	public void setServiceOwner(String serviceOwner) {
		this.serviceOwner = serviceOwner;
	}
	
	public String getServiceVersion() {
		return serviceVersion;
	}
	
	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}
	
	public String getServiceStatus() {
		return serviceStatus;
	}
	
	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	/**
	 * The primitive field is boxed on return, so this never yields null.
	 */
	public Boolean getEnabled() {
		return enabled;
	}

	/**
	 * Passing null unboxes to the primitive field and throws NullPointerException.
	 */
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
