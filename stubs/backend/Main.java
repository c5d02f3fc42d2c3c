/*
 * Stands in for the festival backend server: runs stubs.backend.BackendStub as a plain process.
 * Usage: java -cp <classes>:gson-2.10.1.jar stubs.backend.Main [port]   (default 8089, loopback only)
 * OTP codes are printed on stdout, the way an SMS would reach the user.
 */
package stubs.backend;

public final class Main {
    private Main() { }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : BackendStub.DEFAULT_PORT;
        BackendStub s = BackendStub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
