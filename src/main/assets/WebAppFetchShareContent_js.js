// Run by the H5 container when a page has loaded (WebFragmentViewClient.onPageFinished): hands the
// page's share content (address, title, description, icon) to the container through the bridge's
// updateShareContent, which the container's more-panel offers. The reader joins the lines with no
// separator and drops whole-line comments: every statement ends with a semicolon.
(function () {
    var meta = function (name) {
        var tag = document.querySelector('meta[name="' + name + '"]');
        return tag ? tag.getAttribute('content') : null;
    };
    var send = function () {
        var icon = document.querySelector('link[rel~="icon"]');
        window.WebViewJavascriptBridge.callHandler('updateShareContent', {
            url: location.href,
            title: document.title,
            desc: meta('description'),
            icon: icon ? icon.href : null
        }, function () {});
    };
    if (window.WebViewJavascriptBridge) {
        send();
    } else {
        document.addEventListener('WebViewJavascriptBridgeReady', send, false);
    }
})();
