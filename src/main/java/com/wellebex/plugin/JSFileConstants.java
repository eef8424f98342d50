/*
 * Holds a JavaScript snippet, kept as one Java string, that wraps the page console so every log
 * call is also forwarded to the native bridge.
 */
package com.wellebex.plugin;

/**
 * 注入网页的脚本。Console：页面配置 enableConsole 为 true 时注入，把 console.log/info/warn/error
 * 的内容除了照常输出外，也交给原生日志接口 LightJSBridge.call("log.print", ...)。
 */
public class JSFileConstants {
    /**
     * The flag on window makes a second injection do nothing. Both log and debug forward as
     * 'log.debug'. Objects are JSON-stringified, falling back to String when that throws. A bridge
     * missing at call time skips only the forward.
     */
    public static final String Console = "(function(){if(window.__lightConsoleHooked){return}window.__lightConsoleHooked=true;"
            + "var c=window.console||{};var levels={log:'debug',debug:'debug',info:'info',warn:'warn',error:'error'};"
            + "function text(args){var out=[];for(var i=0;i<args.length;i++){var a=args[i];"
            + "if(typeof a==='object'){try{a=JSON.stringify(a)}catch(e){a=String(a)}}out.push(String(a))}return out.join(' ')}"
            + "Object.keys(levels).forEach(function(k){var orig=c[k];c[k]=function(){"
            + "try{if(orig){orig.apply(c,arguments)}}catch(e){}"
            + "try{if(window.LightJSBridge){window.LightJSBridge.call('log.'+levels[k],{content:text(arguments)},function(){})}}catch(e){}}});"
            + "window.console=c})();";
}
