package com.intsig.icrecog.sdk;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public class BackIDCardEntity {
    private String issueauthority, validity;

    public String getIssueauthority() { return issueauthority; }
    public void setIssueauthority(String issueauthority) { this.issueauthority = issueauthority; }
    public String getValidity() { return validity; }
    public void setValidity(String validity) { this.validity = validity; }
}
