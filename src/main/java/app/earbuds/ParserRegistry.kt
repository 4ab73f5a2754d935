/*
 * Gathers the five BLE scan parsers into one map keyed by each parser's route.
 */
package app.earbuds

class ParserRegistry(
    samsungBudsParser: SamsungBudsParser,
    redmiBudsParser: RedmiBudsParser,
    vivoIqooParser: VivoScanParser,
    huaweiFreeBudsParser: HuaweiFdeeDecoder,
    oplusFamilyParser: OplusScanParser,
) {
    /**
     * With associateBy, if two parsers share a route, the last one listed wins.
     */
    val parsersByRoute = listOf<BleScanParser>(
        samsungBudsParser,
        redmiBudsParser,
        vivoIqooParser,
        huaweiFreeBudsParser,
        oplusFamilyParser,
    ).associateBy(BleScanParser::route)
}
