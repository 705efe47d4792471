/*
 * Wraps a single result string, which is set through the one-argument constructor or the setter
 * and read back with getResult.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class login_Api {
    String result;

    login_Api(String success) {
        result = success;
    }

    login_Api() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
