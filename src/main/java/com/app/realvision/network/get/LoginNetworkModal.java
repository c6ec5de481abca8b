/*
 * Holds six Strings for a login record: Username, Password, Role, Status, username2 and status1.
 * Each has its own getter and setter, and no constructor is declared.
 */
package com.app.realvision.network.get;

public class LoginNetworkModal {
    private   String Username;
    private  String Password;

    private  String Role;
    private  String Status;

  /**
   * username2 and status1 are separate from Username and Status. No accessor copies one into the
   * other, so each pair holds only what its own setter stored.
   */
  private String username2;
  private String status1;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUsername2() {
        return username2;
    }

    public void setUsername2(String username2) {
        this.username2 = username2;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }
}
