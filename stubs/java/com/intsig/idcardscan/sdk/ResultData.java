// Stand-in for the IntSig OCR SDK (native engine not available here): recognises nothing.
package com.intsig.idcardscan.sdk;

import java.io.Serializable;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
// An ID card side read.
public class ResultData implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean front;
    private String name, sex, national, birthday, address, id, issueauthority, validity, oriImagePath;

    public boolean isFront() { return front; }
    public void setFront(boolean front) { this.front = front; }
    public String getName() { return name; }
    public void setName(String s) { name = s; }
    public String getSex() { return sex; }
    public void setSex(String s) { sex = s; }
    public String getNational() { return national; }
    public void setNational(String s) { national = s; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String s) { birthday = s; }
    public String getAddress() { return address; }
    public void setAddress(String s) { address = s; }
    public String getId() { return id; }
    public void setId(String s) { id = s; }
    public String getIssueauthority() { return issueauthority; }
    public void setIssueauthority(String s) { issueauthority = s; }
    public String getValidity() { return validity; }
    public void setValidity(String s) { validity = s; }
    public String getOriImagePath() { return oriImagePath; }
    public void setOriImagePath(String s) { oriImagePath = s; }
}
