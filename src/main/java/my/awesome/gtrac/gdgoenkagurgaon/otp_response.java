package my.awesome.gtrac.gdgoenkagurgaon;

/**
 * Reply of otp.php: status 1 when the code was texted.
 */
public class otp_response {
    /**
     * Stays 0 when the reply has no "status" key, which reads the same as a failed send.
     */
    int status;

    public int getStatus() {
        return status;
    }
}
