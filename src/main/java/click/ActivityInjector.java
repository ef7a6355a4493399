/*
 * Single-method contract that ActivityContextListener casts a generated component to, so it can
 * inject a DnsNetWorkActivity.
 */
package click;

import com.example.dns_network.DnsNetWorkActivity;

public interface ActivityInjector {
    /**
     * 注入方法
     */
    void inject(DnsNetWorkActivity dnsNetWorkActivity);
}
