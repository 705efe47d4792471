/*
 * Carries the single message string returned by the about service, read through getMessage.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class about_class {

    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

   about_class(String message ){
       this.message=message;
   }
}
