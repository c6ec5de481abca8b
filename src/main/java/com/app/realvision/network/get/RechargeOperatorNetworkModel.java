/*
 * Holds one operator entry as five Strings with plain getters and setters and only the implicit
 * constructor. Type and Comm are kept as raw text, so callers interpret or parse them themselves,
 * and nothing guards against null.
 */
package com.app.realvision.network.get;

public class RechargeOperatorNetworkModel {
    private String Id;
    private String CodeName;
    private String SPKey;
    private String Type;
    private String Comm;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public String getSPKey() {
        return SPKey;
    }

    public void setSPKey(String SPKey) {
        this.SPKey = SPKey;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getComm() {
        return Comm;
    }

    public void setComm(String comm) {
        Comm = comm;
    }
}
