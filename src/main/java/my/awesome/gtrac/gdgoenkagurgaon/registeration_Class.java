/*
 * One element of the login.php reply list: a status, which callers treat as 1 for success and 0
 * for an unknown number, plus an insert id and a message.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class registeration_Class  {

    private int status;
    private String insertid;
    private String message;

    public registeration_Class(int status, String insertid, String message) {
        this.status = status;
        this.insertid = insertid;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInsertid() {
        return insertid;
    }

    public void setInsertid(String insertid) {
        this.insertid = insertid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
