package pay.config;

public class ServiceHolder {
    public static Service instance;
    public interface Service {
    }
}
