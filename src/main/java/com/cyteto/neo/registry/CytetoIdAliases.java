/*
 * Maps source registry paths to target paths for blocks, items and creative tabs, and passes each
 * pair to a NeoForge DeferredRegister as an alias, so a lookup by the source path resolves to the
 * target entry. Three tables are parsed from embedded key=value text while the class initialises.
 * Parsing rejects malformed lines, invalid paths, repeated sources and repeated targets, so any
 * bad table stops the class from loading at all. Each add method first checks every target against
 * the entries its register holds at that moment, and throws before adding any alias from its own
 * tables. The register must therefore be filled before the add method runs. The two lookup methods
 * translate one path at a time and return any unknown path unchanged.
 */
package com.cyteto.neo.registry;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All state is static and built once in the static initialiser. The three tables are unmodifiable
 * after that. Every id these tables describe lives in the cyteto_neo namespace, and only the path
 * part is written in the text.
 */
public final class CytetoIdAliases {
    /**
     * Sources that are aliased both as a block and as an item. A line such as g0=1000 makes
     * blockItemId("g0") return "1000", and becomes the alias cyteto_neo:g0 to cyteto_neo:1000 in
     * the block register and in the item register. Only uniqueness is checked, not density or
     * order. Gaps such as 1004 to 1007 are accepted, and lines whose targets are out of sequence
     * are too, such as the mirror entries at 6089 listed before 6057. If parse throws here, class
     * initialisation fails, and later uses of the class fail with NoClassDefFoundError.
     */
    private static final Map<String, String> BLOCK_ITEM_IDS = parse("""
g0=1000
g0st=1001
g0sl=1002
g0vs=1003
g0l=1004
g0tnw=1007
g0tkw=1008
g1=1009
g1st=1010
g1sl=1011
g1vs=1012
g1l=1013
g1tnw=1016
g1tkw=1017
g2=1018
g2st=1019
g2sl=1020
g2vs=1021
g2l=1022
g2tnw=1025
g2tkw=1026
g3=1027
g3st=1028
g3sl=1029
g3vs=1030
g3l=1031
g3tnw=1034
g3tkw=1035
g4=1036
g4st=1037
g4sl=1038
g4vs=1039
g4l=1040
g4tnw=1043
g4tkw=1044
g5=1045
g5st=1046
g5sl=1047
g5vs=1048
g5l=1049
g5tnw=1052
g5tkw=1053
g6=1054
g6st=1055
g6sl=1056
g6vs=1057
g6l=1058
g6tnw=1061
g6tkw=1062
g7=1063
g7st=1064
g7sl=1065
g7vs=1066
g7l=1067
g7tnw=1070
g7tkw=1071
g8=1072
g8st=1073
g8sl=1074
g8vs=1075
g8l=1076
g8tnw=1079
g8tkw=1080
g9=1081
g9st=1082
g9sl=1083
g9vs=1084
g9l=1085
g9tnw=1088
g9tkw=1089
g10=21599
g10st=21600
g10sl=21601
g10vs=21602
g10l=21603
g10tnw=21606
g10tkw=21607
g11=21608
g11st=21609
g11sl=21610
g11vs=21611
g11l=21612
g11tnw=21615
g11tkw=21616
g12=21617
g12st=21618
g12sl=21619
g12vs=21620
g12l=21621
g12tnw=21624
g12tkw=21625
g13=21626
g13st=21627
g13sl=21628
g13vs=21629
g13l=21630
g13tnw=21633
g13tkw=21634
g14=21635
g14st=21636
g14sl=21637
g14vs=21638
g14l=21639
g14tnw=21642
g14tkw=21643
g15=21644
g15st=21645
g15sl=21646
g15vs=21647
g15l=21648
g15tnw=21651
g15tkw=21652
g16=21653
g16st=21654
g16sl=21655
g16vs=21656
g16l=21657
g16tnw=21660
g16tkw=21661
g17=21662
g17st=21663
g17sl=21664
g17vs=21665
g17l=21666
g17tnw=21669
g17tkw=21670
g18=21671
g18st=21672
g18sl=21673
g18vs=21674
g18l=21675
g18tnw=21678
g18tkw=21679
g19=21680
g19st=21681
g19sl=21682
g19vs=21683
g19l=21684
g19tnw=21687
g19tkw=21688
c0=1090
c0st=1091
c0sl=1092
c0vs=1093
c0l=1094
c1=1097
c1st=1098
c1sl=1099
c1vs=1100
c1l=1101
c2=1104
c2st=1105
c2sl=1106
c2vs=1107
c2l=1108
c3=1111
c3st=1112
c3sl=1113
c3vs=1114
c3l=1115
c4=1118
c4st=1119
c4sl=1120
c4vs=1121
c4l=1122
c5=1125
c5st=1126
c5sl=1127
c5vs=1128
c5l=1129
c6=1132
c6st=1133
c6sl=1134
c6vs=1135
c6l=1136
c7=1139
c7st=1140
c7sl=1141
c7vs=1142
c7l=1143
c8=1146
c8st=1147
c8sl=1148
c8vs=1149
c8l=1150
c9=1153
c9st=1154
c9sl=1155
c9vs=1156
c9l=1157
c10=1160
c10st=1161
c10sl=1162
c10vs=1163
c10l=1164
c11=1167
c11st=1168
c11sl=1169
c11vs=1170
c11l=1171
c12=1174
c12st=1175
c12sl=1176
c12vs=1177
c12l=1178
c13=1181
c13st=1182
c13sl=1183
c13vs=1184
c13l=1185
c14=1188
c14st=1189
c14sl=1190
c14vs=1191
c14l=1192
c15=1195
c15st=1196
c15sl=1197
c15vs=1198
c15l=1199
c16=1202
c16st=1203
c16sl=1204
c16vs=1205
c16l=1206
c17=1209
c17st=1210
c17sl=1211
c17vs=1212
c17l=1213
c18=1216
c18st=1217
c18sl=1218
c18vs=1219
c18l=1220
c19=1223
c19st=1224
c19sl=1225
c19vs=1226
c19l=1227
c20=1230
c20st=1231
c20sl=1232
c20vs=1233
c20l=1234
c21=1237
c21st=1238
c21sl=1239
c21vs=1240
c21l=1241
c22=1244
c22st=1245
c22sl=1246
c22vs=1247
c22l=1248
c23=1251
c23st=1252
c23sl=1253
c23vs=1254
c23l=1255
c24=1258
c24st=1259
c24sl=1260
c24vs=1261
c24l=1262
c25=1265
c25st=1266
c25sl=1267
c25vs=1268
c25l=1269
c26=1272
c26st=1273
c26sl=1274
c26vs=1275
c26l=1276
c27=1279
c27st=1280
c27sl=1281
c27vs=1282
c27l=1283
c28=1286
c28st=1287
c28sl=1288
c28vs=1289
c28l=1290
c29=1293
c29st=1294
c29sl=1295
c29vs=1296
c29l=1297
c30=1300
c30st=1301
c30sl=1302
c30vs=1303
c30l=1304
c31=1307
c31st=1308
c31sl=1309
c31vs=1310
c31l=1311
c32=1314
c32st=1315
c32sl=1316
c32vs=1317
c32l=1318
c33=1321
c33st=1322
c33sl=1323
c33vs=1324
c33l=1325
c34=1328
c34st=1329
c34sl=1330
c34vs=1331
c34l=1332
c35=1335
c35st=1336
c35sl=1337
c35vs=1338
c35l=1339
c36=1342
c36st=1343
c36sl=1344
c36vs=1345
c36l=1346
c37=1349
c37st=1350
c37sl=1351
c37vs=1352
c37l=1353
c38=1356
c38st=1357
c38sl=1358
c38vs=1359
c38l=1360
c39=1363
c39st=1364
c39sl=1365
c39vs=1366
c39l=1367
e0=1370
e0st=1371
e0sl=1372
e0vs=1373
e0l=1374
e1=1377
e1st=1378
e1sl=1379
e1vs=1380
e1l=1381
e2=1384
e2st=1385
e2sl=1386
e2vs=1387
e2l=1388
e3=1391
e3st=1392
e3sl=1393
e3vs=1394
e3l=1395
e4=1398
e4st=1399
e4sl=1400
e4vs=1401
e4l=1402
e5=1405
e5st=1406
e5sl=1407
e5vs=1408
e5l=1409
e6=1412
e6st=1413
e6sl=1414
e6vs=1415
e6l=1416
e7=1419
e7st=1420
e7sl=1421
e7vs=1422
e7l=1423
e8=1426
e8st=1427
e8sl=1428
e8vs=1429
e8l=1430
e9=1433
e9st=1434
e9sl=1435
e9vs=1436
e9l=1437
e10=1440
e10st=1441
e10sl=1442
e10vs=1443
e10l=1444
e11=1447
e11st=1448
e11sl=1449
e11vs=1450
e11l=1451
e12=1454
e12st=1455
e12sl=1456
e12vs=1457
e12l=1458
e13=1461
e13st=1462
e13sl=1463
e13vs=1464
e13l=1465
e14=1468
e14st=1469
e14sl=1470
e14vs=1471
e14l=1472
e15=1475
e15st=1476
e15sl=1477
e15vs=1478
e15l=1479
e16=1482
e16st=1483
e16sl=1484
e16vs=1485
e16l=1486
e17=1489
e17st=1490
e17sl=1491
e17vs=1492
e17l=1493
e18=1496
e18st=1497
e18sl=1498
e18vs=1499
e18l=1500
e19=1503
e19st=1504
e19sl=1505
e19vs=1506
e19l=1507
white_speckled_terrazzo=2000
teal_copper_terrazzo=2001
dark_granite_terrazzo=2002
pale_cross_lattice_tile=2003
light_oak_planks=2004
pale_birch_planks=2005
honey_oak_planks=2006
dark_oak_herringbone=2007
dark_walnut_parquet=2008
oak_chevron_parquet=2009
pale_oak_chevron=2010
oak_square_parquet=2011
dark_brown_herringbone=2012
oak_rosette_parquet=2013
golden_basket_parquet=2014
cream_chip_terrazzo=2015
gray_salt_pepper_terrazzo=2016
blue_white_terrazzo=2017
blue_gold_terrazzo=2018
pink_granite_terrazzo=2019
green_granite_terrazzo=2020
red_blue_terrazzo=2021
four_tone_stone_tile=2022
blue_gray_diamond_marble_tile=2023
brown_geometric_parquet=2024
white_marble_large_tile=2025
golden_ornate_parquet=2026
beige_blue_diamond_tile=2027
white_blue_speckled_terrazzo=2028
green_turf_carpet=2029
sand_chip_terrazzo=2030
golden_herringbone_parquet=2031
charcoal_block_parquet=2032
whitewashed_herringbone_wood=2033
pink_speckled_terrazzo=2034
maple_diamond_cube_parquet=2035
beige_slatted_strip_floor=2036
taupe_smooth_plank_floor=2037
honey_vertical_plank_floor=2038
pale_ash_chevron_parquet=2039
brown_smooth_plank_floor=2040
framed_oak_diamond_parquet=2041
ivory_narrow_plank_floor=2042
pale_ash_grain_plank_floor=2043
honey_square_parquet=2044
walnut_slatted_grid_floor=2045
golden_square_parquet=2046
gray_herringbone_parquet=2047
dark_walnut_herringbone_parquet=2048
oak_geometric_hex_parquet=2049
amber_smooth_plank_floor=2050
pale_bamboo_strip_floor=2051
golden_weave_parquet=2052
dark_wenge_square_parquet=2053
whitewashed_plank_floor=2054
dark_oak_wide_plank_floor=2055
light_beech_plank_floor=2056
blonde_pine_plank_floor=2057
warm_oak_herringbone_parquet=2058
pale_slatted_deck_floor=2059
gray_patchwork_carpet_floor=2060
striped_walnut_plank_floor=2061
lush_green_grass_turf=2062
variegated_brown_plank_floor=2063
moss_green_speckled_carpet=2064
woven_bamboo_chevron_floor=2065
blue_veined_marble=3000
white_cloud_marble=3001
sage_pebble_mosaic=3002
weathered_taupe_stone=3003
sandy_travertine=3004
black_marble=3005
blue_ice_marble=3006
cream_limestone=3007
gray_brushed_stone=3008
white_square_mosaic=3009
rough_gray_concrete=3010
ivory_veined_marble=3011
ivory_rosette_tile=3012
gray_hex_paver=3013
white_starburst_tile=3014
pale_gray_speckled_concrete=3015
large_gray_floor_tile=3016
raised_white_grid_tile=3017
gray_flower_lattice_tile=3018
blue_dot_lattice_tile=3019
beige_woven_diagonal_tile=3020
rough_pebble_stone=3021
dark_swirl_stone=3022
gray_basketweave_paver=3023
gray_rectangular_paver=3024
dark_gray_smooth_concrete=3025
medium_gray_smooth_concrete=3026
charcoal_smooth_concrete=3027
red_basketweave_tile=3028
tan_herringbone_tile=3029
white_zigzag_stone_tile=3030
pale_green_basketweave_tile=3031
mixed_gravel_mosaic=3032
dark_green_slate=3033
pale_blue_concrete=3034
cracked_dark_slate=3035
plain_medium_gray_concrete=3036
white_herringbone_stone=3037
green_geometric_tile=3038
white_wave_tile=3039
cream_gold_inlay_tile=3040
black_white_maze_tile=3041
cream_flagstone=3042
beige_wavy_mosaic=3043
teal_cracked_tile=3044
white_round_pebble=3045
white_noise_gravel=3046
tan_stone_checker_tile=3047
gray_cube_optical_tile=3048
diamond_marble_inlay=3049
gray_cloud_marble=3050
dark_gray_rectangular_slab_tile=3051
mixed_round_pebble_mosaic=3052
blue_gray_irregular_flagstone=3053
pale_gray_square_paver=3054
dark_cube_mosaic_tile=3055
dark_modular_stone_tile=3056
pale_herringbone_stone_tile=3057
gravel_inset_grid_paver=3058
pale_rectangular_marble_tile=3059
gray_micro_mosaic_tile=3060
gray_beige_cube_optical_tile=3061
white_brown_lattice_marble_tile=3062
blue_green_ceramic_tile=3063
white_micro_mosaic_tile=3064
dark_blue_herringbone_paver=3065
blue_gray_triangle_tile=3066
beige_mixed_stone_tile=3067
white_speckled_square_tile=3068
beige_hex_stone_tile=3069
plain_beige_large_tile=3070
white_sparkle_stone_panel=3071
mosaic_blue_micro_tile=3072
mosaic_gray_grid_tile=3073
mosaic_cream_square_tile=3074
charcoal_speckled_concrete_tile=3075
sage_speckled_concrete_tile=3076
terracotta_speckled_concrete_tile=3077
neutral_gray_speckled_concrete_tile=3078
beige_geometric_triangle_tile=3079
soft_white_large_marble_tile=3080
gray_stone_herringbone_paver=3081
warm_limestone_plaster=4000
white_chevron_fabric=4001
smooth_white_plaster=4002
pale_green_plaster=4003
dark_bark_panel=4004
matte_white_wall=4005
white_diamond_quilt_tile=4006
beige_star_quilt_tile=4007
blue_glazed_grid_tile=4008
plain_gray_brick=4009
light_gray_linear_brick=4010
moss_gray_split_stone=4011
cream_split_stone=4012
white_stacked_stone=4013
terracotta_plaster=4014
red_brick_wall=4015
clean_white_panel=4016
flat_light_gray_panel=4017
vertical_gray_wood=4018
gray_plank_panel=4019
gray_relief_plaster=4020
white_offset_panel_tile=4021
white_wave_relief_plaster=4022
blue_gray_plaster=4023
dark_wood_planks=4024
cedar_vertical_planks=4025
gray_weathered_wood=4026
pale_yellow_planks=4027
ivory_leaf_wallpaper=4028
rose_speckled_plaster=4029
navy_fabric_panel=4030
aqua_scale_tile=4031
beige_plaster=4032
black_gold_lattice_tile=4033
blue_medallion_tile=4034
light_gray_groove_panel=4035
white_pyramid_panel=4036
cream_padded_tile=4037
warm_gray_plaster=4038
dark_gray_plaster=4039
sand_plaster=4040
gray_crosshatch_fabric=4041
dark_horizontal_wood=4042
fine_white_plaster=4043
small_white_pyramid_tile=4044
blue_herringbone_fabric=4045
jute_woven_fabric=4046
black_striped_fabric_panel=4047
light_gray_woven_fabric=4048
tan_woven_fabric=4049
pale_blue_rough_plaster=4050
cream_horizontal_groove_panel=4051
blue_gray_stacked_brick_wall=4052
peach_linear_brick_wall=4053
red_brown_running_brick_wall=4054
cream_speckled_grid_tile=4055
cream_ribbed_stone_panel=4056
blue_gray_fishscale_tile=4057
dark_gray_stack_stone_panel=4058
tan_rough_brick_wall=4059
ivory_grid_wall_tile=4060
white_offset_speckled_panel=4061
ivory_subway_tile=4062
white_vertical_groove_tile=4063
cream_rectangular_brick_panel=4064
white_horizontal_louver_panel=4065
ceramic_terracotta_speckled_wall_tile=4066
ceramic_cream_plain_wall_tile=4067
ceramic_plain_gray_wall_tile=4068
ceramic_white_plain_wall_tile=4069
ceramic_pale_blue_wall_tile=4070
ceramic_ivory_ornate_wall_tile=4071
ceramic_warm_beige_wall_tile=4072
ceramic_gray_large_wall_tile=4073
rose_speckled_plaster_wall=4074
white_horizontal_subway_wall_tile=4075
beige_vertical_fluted_wall_panel=4076
blue_gray_crosswoven_fabric_wall=4077
black_frame_honey_wood_slat_wall_surface=4078
brushed_silver_panel=5000
blue_gray_striped_metal=5001
brushed_steel_panel=5002
silver_checker_plate=5003
light_aluminum_treadplate=5004
dark_steel_treadplate=5005
vertical_brushed_silver_panel=5006
corrugated_gray_metal_panel=5007
black_brushed_metal_panel=5008
metal2_perforated_black_sheet=5009
metal2_horizontal_brushed_silver=5010
metal2_rough_gray_sheet=5011
metal2_micro_perforated_white_panel=5012
metal2_bright_brushed_aluminum=5013
metal2_warm_brushed_steel=5014
metal2_matte_clouded_steel=5015
metal2_soft_satin_panel=5016
metal2_plain_light_steel=5017
metal3_weathered_bronze_sheet=5018
metal3_gold_grain_panel=5019
metal3_tan_aged_panel=5020
metal3_orange_copper_sheet=5021
metal3_silver_checker_mesh=5022
metal3_aqua_patina_panel=5023
metal3_gray_vertical_brushed_panel=5024
blue_gray_embossed_metal_panel=5025
metal4_orange_copper_sheet=5026
aqua_corrugated_metal_panel=5027
black_hex_perforated_metal_panel=5028
rose_wave_metal_panel=5029
metal4_gold_treadplate=5030
metal4_blue_vertical_ribbed_panel=5031
metal4_gray_bar_grating_panel=5032
brass_speckled_metal_panel=5033
gray_horizontal_brushed_steel_panel=5034
plain_tan_brass_panel=5035
gold_speckled_metal_panel=5036
silver_vertical_brushed_metal_panel=5037
golden_woven_metal_mesh=5038
matte_light_aluminum_panel=5039
plain_iron_panel=5040
plain_silver_panel=5041
plain_gold_panel=5042
plain_emerald_panel=5043
plain_diamond_panel=5044
plain_amethyst_panel=5045
plain_aluminum_panel=5046
plain_near_black_metal_panel=5047
crystal_clear_ice_glass_panel=6000
glass_aqua_crackle_panel=6001
glass_white_frosted_panel=6002
glass_pale_square_wire_panel=6003
glass_plain_gray_tinted_panel=6004
glass_white_pebbled_panel=6005
glass_diamond_wire_reinforced_panel=6006
glass_pale_horizontal_ribbed_panel=6007
glass_gray_woven_wire_panel=6008
glass_blue_gray_triangle_wire_panel=6009
glass_white_triangle_wire_panel=6010
glass_black_woven_wire_panel=6011
glass_aqua_four_pane_panel=6012
glass_white_diagonal_wire_panel=6013
glass_white_frosted_panel_ii=6014
clear_glass=6015
clear_shading_glass=6016
clear_glass_pane=6017
pale_blue_glass=6018
pale_blue_shading_glass=6019
pale_blue_glass_pane=6020
light_blue_glass=6021
light_blue_shading_glass=6022
light_blue_glass_pane=6023
sky_blue_glass=6024
sky_blue_shading_glass=6025
sky_blue_glass_pane=6026
azure_blue_glass=6027
azure_blue_shading_glass=6028
azure_blue_glass_pane=6029
cobalt_blue_glass=6030
cobalt_blue_shading_glass=6031
cobalt_blue_glass_pane=6032
deep_blue_glass=6033
deep_blue_shading_glass=6034
deep_blue_glass_pane=6035
cyan_glass=6036
cyan_shading_glass=6037
cyan_glass_pane=6038
vanilla_cyan_glass=6039
vanilla_cyan_shading_glass=6040
vanilla_cyan_glass_pane=6041
pale_vanilla_cyan_glass=6042
pale_vanilla_cyan_shading_glass=6043
pale_vanilla_cyan_glass_pane=6044
light_white_glass=6045
light_white_shading_glass=6046
light_white_glass_pane=6047
gray_glass=6048
gray_shading_glass=6049
gray_glass_pane=6050
light_black_glass=6051
light_black_shading_glass=6052
light_black_glass_pane=6053
black_glass=6054
black_shading_glass=6055
black_glass_pane=6056
mirror_glass=6089
mirror_shading_glass=6090
mirror_glass_pane=6091
mirror_black_glass=6092
mirror_black_shading_glass=6093
mirror_black_glass_pane=6094
mirror_vanilla_cyan_glass=6095
mirror_vanilla_cyan_shading_glass=6096
mirror_vanilla_cyan_glass_pane=6097
gs_light_white_straight=6057
gs_light_white_cross=6058
gs_light_white_t=6059
gs_light_white_corner=6060
gs_light_white_double_straight=6061
gs_light_white_double_cross=6062
gs_light_white_double_t=6063
gs_light_white_double_corner=6064
gs_bright_gray_straight=6065
gs_bright_gray_cross=6066
gs_bright_gray_t=6067
gs_bright_gray_corner=6068
gs_bright_gray_double_straight=6069
gs_bright_gray_double_cross=6070
gs_bright_gray_double_t=6071
gs_bright_gray_double_corner=6072
gs_dark_gray_straight=6073
gs_dark_gray_cross=6074
gs_dark_gray_t=6075
gs_dark_gray_corner=6076
gs_dark_gray_double_straight=6077
gs_dark_gray_double_cross=6078
gs_dark_gray_double_t=6079
gs_dark_gray_double_corner=6080
gs_deep_black_straight=6081
gs_deep_black_cross=6082
gs_deep_black_t=6083
gs_deep_black_corner=6084
gs_deep_black_double_straight=6085
gs_deep_black_double_cross=6086
gs_deep_black_double_t=6087
gs_deep_black_double_corner=6088
double_side_bottom_pale_vanilla_cyan_curtain_wall=7000
left_side_bottom_pale_vanilla_cyan_curtain_wall=7001
right_side_bottom_pale_vanilla_cyan_curtain_wall=7002
bottom_pale_vanilla_cyan_curtain_wall=7003
double_side_thick_bottom_pale_vanilla_cyan_curtain_wall=7004
left_side_thick_bottom_pale_vanilla_cyan_curtain_wall=7005
right_side_thick_bottom_pale_vanilla_cyan_curtain_wall=7006
thick_bottom_pale_vanilla_cyan_curtain_wall=7007
frameless_pale_vanilla_cyan_curtain_wall=7008
left_side_pale_vanilla_cyan_curtain_wall=7009
right_side_pale_vanilla_cyan_curtain_wall=7010
left_side_top_pale_vanilla_cyan_curtain_wall=7011
right_side_top_pale_vanilla_cyan_curtain_wall=7012
top_pale_vanilla_cyan_curtain_wall=7013
floor_slab_top_pale_vanilla_cyan_curtain_wall=7014
floor_slab_top_pale_vanilla_cyan_curtain_wall_corner=7015
double_side_pale_vanilla_cyan_curtain_wall=7016
double_side_top_pale_vanilla_cyan_curtain_wall=7017
frameless_pale_vanilla_cyan_curtain_wall_corner=7018
top_pale_vanilla_cyan_curtain_wall_corner=7019
thick_bottom_pale_vanilla_cyan_curtain_wall_corner=7020
bottom_pale_vanilla_cyan_curtain_wall_corner=7021
double_side_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7022
left_side_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7023
right_side_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7024
bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7025
double_side_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7026
left_side_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7027
right_side_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7028
thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7029
left_side_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7030
right_side_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7031
left_side_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7032
right_side_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7033
top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7034
floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7035
floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7036
double_side_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7037
double_side_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7038
top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7039
thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7040
bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7041
double_side_bottom_clear_curtain_wall=7042
left_side_bottom_clear_curtain_wall=7043
right_side_bottom_clear_curtain_wall=7044
bottom_clear_curtain_wall=7045
double_side_thick_bottom_clear_curtain_wall=7046
left_side_thick_bottom_clear_curtain_wall=7047
right_side_thick_bottom_clear_curtain_wall=7048
thick_bottom_clear_curtain_wall=7049
frameless_clear_curtain_wall=7050
left_side_clear_curtain_wall=7051
right_side_clear_curtain_wall=7052
left_side_top_clear_curtain_wall=7053
right_side_top_clear_curtain_wall=7054
top_clear_curtain_wall=7055
floor_slab_top_clear_curtain_wall=7056
floor_slab_top_clear_curtain_wall_corner=7057
double_side_clear_curtain_wall=7058
double_side_top_clear_curtain_wall=7059
frameless_clear_curtain_wall_corner=7060
top_clear_curtain_wall_corner=7061
thick_bottom_clear_curtain_wall_corner=7062
bottom_clear_curtain_wall_corner=7063
double_side_bottom_clear_plain_aluminum_frame_curtain_wall=7064
left_side_bottom_clear_plain_aluminum_frame_curtain_wall=7065
right_side_bottom_clear_plain_aluminum_frame_curtain_wall=7066
bottom_clear_plain_aluminum_frame_curtain_wall=7067
double_side_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7068
left_side_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7069
right_side_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7070
thick_bottom_clear_plain_aluminum_frame_curtain_wall=7071
left_side_clear_plain_aluminum_frame_curtain_wall=7072
right_side_clear_plain_aluminum_frame_curtain_wall=7073
left_side_top_clear_plain_aluminum_frame_curtain_wall=7074
right_side_top_clear_plain_aluminum_frame_curtain_wall=7075
top_clear_plain_aluminum_frame_curtain_wall=7076
floor_slab_top_clear_plain_aluminum_frame_curtain_wall=7077
floor_slab_top_clear_plain_aluminum_frame_curtain_wall_corner=7078
double_side_clear_plain_aluminum_frame_curtain_wall=7079
double_side_top_clear_plain_aluminum_frame_curtain_wall=7080
top_clear_plain_aluminum_frame_curtain_wall_corner=7081
thick_bottom_clear_plain_aluminum_frame_curtain_wall_corner=7082
bottom_clear_plain_aluminum_frame_curtain_wall_corner=7083
thin_double_side_bottom_pale_vanilla_cyan_curtain_wall=7100
thin_left_side_bottom_pale_vanilla_cyan_curtain_wall=7101
thin_right_side_bottom_pale_vanilla_cyan_curtain_wall=7102
thin_bottom_pale_vanilla_cyan_curtain_wall=7103
thin_double_side_thick_bottom_pale_vanilla_cyan_curtain_wall=7104
thin_left_side_thick_bottom_pale_vanilla_cyan_curtain_wall=7105
thin_right_side_thick_bottom_pale_vanilla_cyan_curtain_wall=7106
thin_thick_bottom_pale_vanilla_cyan_curtain_wall=7107
thin_frameless_pale_vanilla_cyan_curtain_wall=7108
thin_left_side_pale_vanilla_cyan_curtain_wall=7109
thin_right_side_pale_vanilla_cyan_curtain_wall=7110
thin_left_side_top_pale_vanilla_cyan_curtain_wall=7111
thin_right_side_top_pale_vanilla_cyan_curtain_wall=7112
thin_top_pale_vanilla_cyan_curtain_wall=7113
thin_floor_slab_top_pale_vanilla_cyan_curtain_wall=7114
thin_floor_slab_top_pale_vanilla_cyan_curtain_wall_corner=7115
thin_double_side_pale_vanilla_cyan_curtain_wall=7116
thin_double_side_top_pale_vanilla_cyan_curtain_wall=7117
thin_frameless_pale_vanilla_cyan_curtain_wall_corner=7118
thin_top_pale_vanilla_cyan_curtain_wall_corner=7119
thin_thick_bottom_pale_vanilla_cyan_curtain_wall_corner=7120
thin_bottom_pale_vanilla_cyan_curtain_wall_corner=7121
thin_double_side_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7122
thin_left_side_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7123
thin_right_side_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7124
thin_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7125
thin_double_side_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7126
thin_left_side_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7127
thin_right_side_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7128
thin_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7129
thin_left_side_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7130
thin_right_side_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7131
thin_left_side_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7132
thin_right_side_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7133
thin_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7134
thin_floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7135
thin_floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7136
thin_double_side_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7137
thin_double_side_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7138
thin_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7139
thin_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7140
thin_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner=7141
thin_double_side_bottom_clear_curtain_wall=7142
thin_left_side_bottom_clear_curtain_wall=7143
thin_right_side_bottom_clear_curtain_wall=7144
thin_bottom_clear_curtain_wall=7145
thin_double_side_thick_bottom_clear_curtain_wall=7146
thin_left_side_thick_bottom_clear_curtain_wall=7147
thin_right_side_thick_bottom_clear_curtain_wall=7148
thin_thick_bottom_clear_curtain_wall=7149
thin_frameless_clear_curtain_wall=7150
thin_left_side_clear_curtain_wall=7151
thin_right_side_clear_curtain_wall=7152
thin_left_side_top_clear_curtain_wall=7153
thin_right_side_top_clear_curtain_wall=7154
thin_top_clear_curtain_wall=7155
thin_floor_slab_top_clear_curtain_wall=7156
thin_floor_slab_top_clear_curtain_wall_corner=7157
thin_double_side_clear_curtain_wall=7158
thin_double_side_top_clear_curtain_wall=7159
thin_frameless_clear_curtain_wall_corner=7160
thin_top_clear_curtain_wall_corner=7161
thin_thick_bottom_clear_curtain_wall_corner=7162
thin_bottom_clear_curtain_wall_corner=7163
thin_double_side_bottom_clear_plain_aluminum_frame_curtain_wall=7164
thin_left_side_bottom_clear_plain_aluminum_frame_curtain_wall=7165
thin_right_side_bottom_clear_plain_aluminum_frame_curtain_wall=7166
thin_bottom_clear_plain_aluminum_frame_curtain_wall=7167
thin_double_side_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7168
thin_left_side_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7169
thin_right_side_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7170
thin_thick_bottom_clear_plain_aluminum_frame_curtain_wall=7171
thin_left_side_clear_plain_aluminum_frame_curtain_wall=7172
thin_right_side_clear_plain_aluminum_frame_curtain_wall=7173
thin_left_side_top_clear_plain_aluminum_frame_curtain_wall=7174
thin_right_side_top_clear_plain_aluminum_frame_curtain_wall=7175
thin_top_clear_plain_aluminum_frame_curtain_wall=7176
thin_floor_slab_top_clear_plain_aluminum_frame_curtain_wall=7177
thin_floor_slab_top_clear_plain_aluminum_frame_curtain_wall_corner=7178
thin_double_side_clear_plain_aluminum_frame_curtain_wall=7179
thin_double_side_top_clear_plain_aluminum_frame_curtain_wall=7180
thin_top_clear_plain_aluminum_frame_curtain_wall_corner=7181
thin_thick_bottom_clear_plain_aluminum_frame_curtain_wall_corner=7182
thin_bottom_clear_plain_aluminum_frame_curtain_wall_corner=7183
left_side_floor_slab_top_pale_vanilla_cyan_curtain_wall=7184
right_side_floor_slab_top_pale_vanilla_cyan_curtain_wall=7185
left_side_floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7186
right_side_floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7187
left_side_floor_slab_top_clear_curtain_wall=7188
right_side_floor_slab_top_clear_curtain_wall=7189
left_side_floor_slab_top_clear_plain_aluminum_frame_curtain_wall=7190
right_side_floor_slab_top_clear_plain_aluminum_frame_curtain_wall=7191
thin_left_side_floor_slab_top_pale_vanilla_cyan_curtain_wall=7192
thin_right_side_floor_slab_top_pale_vanilla_cyan_curtain_wall=7193
thin_left_side_floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7194
thin_right_side_floor_slab_top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall=7195
thin_left_side_floor_slab_top_clear_curtain_wall=7196
thin_right_side_floor_slab_top_clear_curtain_wall=7197
thin_left_side_floor_slab_top_clear_plain_aluminum_frame_curtain_wall=7198
thin_right_side_floor_slab_top_clear_plain_aluminum_frame_curtain_wall=7199
double_side_bottom_mirror_curtain_wall=7200
left_side_bottom_mirror_curtain_wall=7201
right_side_bottom_mirror_curtain_wall=7202
bottom_mirror_curtain_wall=7203
double_side_thick_bottom_mirror_curtain_wall=7204
left_side_thick_bottom_mirror_curtain_wall=7205
right_side_thick_bottom_mirror_curtain_wall=7206
thick_bottom_mirror_curtain_wall=7207
left_side_mirror_curtain_wall=7208
right_side_mirror_curtain_wall=7209
left_side_top_mirror_curtain_wall=7210
right_side_top_mirror_curtain_wall=7211
top_mirror_curtain_wall=7212
floor_slab_top_mirror_curtain_wall=7213
floor_slab_top_mirror_curtain_wall_corner=7214
double_side_mirror_curtain_wall=7215
double_side_top_mirror_curtain_wall=7216
top_mirror_curtain_wall_corner=7217
thick_bottom_mirror_curtain_wall_corner=7218
bottom_mirror_curtain_wall_corner=7219
left_side_floor_slab_top_mirror_curtain_wall=7220
right_side_floor_slab_top_mirror_curtain_wall=7221
thin_double_side_bottom_mirror_curtain_wall=7222
thin_left_side_bottom_mirror_curtain_wall=7223
thin_right_side_bottom_mirror_curtain_wall=7224
thin_bottom_mirror_curtain_wall=7225
thin_double_side_thick_bottom_mirror_curtain_wall=7226
thin_left_side_thick_bottom_mirror_curtain_wall=7227
thin_right_side_thick_bottom_mirror_curtain_wall=7228
thin_thick_bottom_mirror_curtain_wall=7229
thin_left_side_mirror_curtain_wall=7230
thin_right_side_mirror_curtain_wall=7231
thin_left_side_top_mirror_curtain_wall=7232
thin_right_side_top_mirror_curtain_wall=7233
thin_top_mirror_curtain_wall=7234
thin_floor_slab_top_mirror_curtain_wall=7235
thin_floor_slab_top_mirror_curtain_wall_corner=7236
thin_double_side_mirror_curtain_wall=7237
thin_double_side_top_mirror_curtain_wall=7238
thin_top_mirror_curtain_wall_corner=7239
thin_thick_bottom_mirror_curtain_wall_corner=7240
thin_bottom_mirror_curtain_wall_corner=7241
thin_left_side_floor_slab_top_mirror_curtain_wall=7242
thin_right_side_floor_slab_top_mirror_curtain_wall=7243
double_side_bottom_mirror_plain_aluminum_frame_curtain_wall=7244
left_side_bottom_mirror_plain_aluminum_frame_curtain_wall=7245
right_side_bottom_mirror_plain_aluminum_frame_curtain_wall=7246
bottom_mirror_plain_aluminum_frame_curtain_wall=7247
double_side_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7248
left_side_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7249
right_side_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7250
thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7251
left_side_mirror_plain_aluminum_frame_curtain_wall=7252
right_side_mirror_plain_aluminum_frame_curtain_wall=7253
left_side_top_mirror_plain_aluminum_frame_curtain_wall=7254
right_side_top_mirror_plain_aluminum_frame_curtain_wall=7255
top_mirror_plain_aluminum_frame_curtain_wall=7256
floor_slab_top_mirror_plain_aluminum_frame_curtain_wall=7257
floor_slab_top_mirror_plain_aluminum_frame_curtain_wall_corner=7258
double_side_mirror_plain_aluminum_frame_curtain_wall=7259
double_side_top_mirror_plain_aluminum_frame_curtain_wall=7260
top_mirror_plain_aluminum_frame_curtain_wall_corner=7261
thick_bottom_mirror_plain_aluminum_frame_curtain_wall_corner=7262
bottom_mirror_plain_aluminum_frame_curtain_wall_corner=7263
left_side_floor_slab_top_mirror_plain_aluminum_frame_curtain_wall=7264
right_side_floor_slab_top_mirror_plain_aluminum_frame_curtain_wall=7265
thin_double_side_bottom_mirror_plain_aluminum_frame_curtain_wall=7266
thin_left_side_bottom_mirror_plain_aluminum_frame_curtain_wall=7267
thin_right_side_bottom_mirror_plain_aluminum_frame_curtain_wall=7268
thin_bottom_mirror_plain_aluminum_frame_curtain_wall=7269
thin_double_side_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7270
thin_left_side_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7271
thin_right_side_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7272
thin_thick_bottom_mirror_plain_aluminum_frame_curtain_wall=7273
thin_left_side_mirror_plain_aluminum_frame_curtain_wall=7274
thin_right_side_mirror_plain_aluminum_frame_curtain_wall=7275
thin_left_side_top_mirror_plain_aluminum_frame_curtain_wall=7276
thin_right_side_top_mirror_plain_aluminum_frame_curtain_wall=7277
thin_top_mirror_plain_aluminum_frame_curtain_wall=7278
thin_floor_slab_top_mirror_plain_aluminum_frame_curtain_wall=7279
thin_floor_slab_top_mirror_plain_aluminum_frame_curtain_wall_corner=7280
thin_double_side_mirror_plain_aluminum_frame_curtain_wall=7281
thin_double_side_top_mirror_plain_aluminum_frame_curtain_wall=7282
thin_top_mirror_plain_aluminum_frame_curtain_wall_corner=7283
thin_thick_bottom_mirror_plain_aluminum_frame_curtain_wall_corner=7284
thin_bottom_mirror_plain_aluminum_frame_curtain_wall_corner=7285
thin_left_side_floor_slab_top_mirror_plain_aluminum_frame_curtain_wall=7286
thin_right_side_floor_slab_top_mirror_plain_aluminum_frame_curtain_wall=7287
frameless_mirror_curtain_wall=7288
frameless_mirror_curtain_wall_corner=7289
thin_frameless_mirror_curtain_wall=7290
thin_frameless_mirror_curtain_wall_corner=7291
crl=8000
crg=8001
ard=8002
arg=8003
arbg=8004
road_surface_gray_gravel=8005
road_surface_compacted_dirt=8006
road_surface_tan_gravel=8007
road_surface_smooth_gray_asphalt=8008
road_surface_rough_gray_asphalt=8009
road_surface_dark_asphalt=8010
road_surface_coarse_aggregate_asphalt=8011
road_surface_blue_gray_asphalt=8012
crlws=8013
crlwco=8014
crlwt=8015
crlwcr=8016
crlwd45=8017
crlys=8018
crlyco=8019
crlyt=8020
crlycr=8021
crlyd45=8022
crgws=8023
crgwco=8024
crgwt=8025
crgwcr=8026
crgwd45=8027
crgys=8028
crgyco=8029
crgyt=8030
crgycr=8031
crgyd45=8032
ardws=8033
ardwco=8034
ardwt=8035
ardwcr=8036
ardwd45=8037
ardys=8038
ardyco=8039
ardyt=8040
ardycr=8041
ardyd45=8042
argws=8043
argwco=8044
argwt=8045
argwcr=8046
argwd45=8047
argys=8048
argyco=8049
argyt=8050
argycr=8051
argyd45=8052
arbgws=8053
arbgwco=8054
arbgwt=8055
arbgwcr=8056
arbgwd45=8057
arbgys=8058
arbgyco=8059
arbgyt=8060
arbgycr=8061
arbgyd45=8062
rmwb=8063
rmyb=8064
crlwdo=8065
crlydo=8066
crlwds=8067
crlyds=8068
crlwth=8069
crlyth=8070
crlwcn=8071
crlycn=8072
crlwdtr=8073
crlydtr=8074
crlwrc=8075
crlyrc=8076
crlwet=8077
crlwec=8078
crlwe=8079
crlweh=8080
crlwehc=8081
crlwf=8082
crlwfd=8083
crgwdo=8084
crgydo=8085
crgwds=8086
crgyds=8087
crgwth=8088
crgyth=8089
crgwcn=8090
crgycn=8091
crgwdtr=8092
crgydtr=8093
crgwrc=8094
crgyrc=8095
crgwet=8096
crgwec=8097
crgwe=8098
crgweh=8099
crgwehc=8100
crgwf=8101
crgwfd=8102
ardwdo=8103
ardydo=8104
ardwds=8105
ardyds=8106
ardwth=8107
ardyth=8108
ardwcn=8109
ardycn=8110
ardwdtr=8111
ardydtr=8112
ardwrc=8113
ardyrc=8114
ardwet=8115
ardwec=8116
ardwe=8117
ardweh=8118
ardwehc=8119
ardwf=8120
ardwfd=8121
argwdo=8122
argydo=8123
argwds=8124
argyds=8125
argwth=8126
argyth=8127
argwcn=8128
argycn=8129
argwdtr=8130
argydtr=8131
argwrc=8132
argyrc=8133
argwet=8134
argwec=8135
argwe=8136
argweh=8137
argwehc=8138
argwf=8139
argwfd=8140
arbgwdo=8141
arbgydo=8142
arbgwds=8143
arbgyds=8144
arbgwth=8145
arbgyth=8146
arbgwcn=8147
arbgycn=8148
arbgwdtr=8149
arbgydtr=8150
arbgwrc=8151
arbgyrc=8152
arbgwet=8153
arbgwec=8154
arbgwe=8155
arbgweh=8156
arbgwehc=8157
arbgwf=8158
arbgwfd=8159
rl_white_straight=8160
rl_white_corner=8161
rl_white_t=8162
rl_white_cross=8163
rl_white_diagonal_45=8164
rl_white_double=8165
rl_white_dashed=8166
rl_white_thick=8167
rl_white_horizontal_connector=8168
rl_white_double_to_thick=8169
rl_white_large_radius_corner=8170
rl_white_edge_thick=8171
rl_white_edge_to_center=8172
rl_white_edge=8173
rl_white_edge_to_horizontal=8174
rl_white_edge_to_horizontal_corner=8175
rl_white_fishbone_a=8176
rl_white_fishbone_b=8177
rl_yellow_straight=8178
rl_yellow_corner=8179
rl_yellow_t=8180
rl_yellow_cross=8181
rl_yellow_diagonal_45=8182
rl_yellow_double=8183
rl_yellow_dashed=8184
rl_yellow_thick=8185
rl_yellow_horizontal_connector=8186
rl_yellow_double_to_thick=8187
rl_yellow_large_radius_corner=8188
rl_yellow_edge_thick=8189
rl_yellow_edge_to_center=8190
rl_yellow_edge=8191
rl_yellow_edge_to_horizontal=8192
rl_yellow_edge_to_horizontal_corner=8193
rl_yellow_fishbone_a=8194
rl_yellow_fishbone_b=8195
rl_airport_red_straight=8196
rl_airport_red_corner=8197
rl_airport_red_t=8198
rl_airport_red_cross=8199
rl_airport_red_diagonal_45=8200
rl_airport_red_double=8201
rl_airport_red_dashed=8202
rl_airport_red_thick=8203
rl_airport_red_horizontal_connector=8204
rl_airport_red_double_to_thick=8205
rl_airport_red_large_radius_corner=8206
rl_airport_red_edge_thick=8207
rl_airport_red_edge_to_center=8208
rl_airport_red_edge=8209
rl_airport_red_edge_to_horizontal=8210
rl_airport_red_edge_to_horizontal_corner=8211
rs_straight=9000
rs_straight_left=9001
rs_left=9002
rs_straight_right=9003
rs_right=9004
rs_uturn=9005
rs_straight_uturn=9006
rs_left_uturn=9007
rs_left_right=9008
rs_merge_left=9009
rs_merge_right=9010
small_tv=9300
large_tv=9301
led_scarlet=9400
led_coral=9401
led_amber=9402
led_lemon=9403
led_chartreuse=9404
led_mint=9405
led_teal=9406
led_cyan=9407
led_azure=9408
led_cobalt=9409
led_violet=9410
led_lilac=9411
led_magenta=9412
led_rose=9413
led_pure_white=9414
led_soft_white=9415
led_gray=9416
led_dark_gray=9417
led_black=9418
""");
    /**
     * Sources aliased only in the block register. addItemAliases never reads this table, so its
     * target 9419 only has to exist as a block entry, not as an item. It is parsed in its own
     * parse call, so the duplicate-source and duplicate-target checks cover this table on its own,
     * separately from BLOCK_ITEM_IDS.
     */
    private static final Map<String, String> BLOCK_ONLY_IDS = parse("""
led_carrier=9419
""");
    /**
     * Creative tab paths, used by creativeTabId and addCreativeTabAliases. For example,
     * c_cyteto_building_materials maps to 2, and the tab register receives the alias
     * cyteto_neo:c_cyteto_building_materials to cyteto_neo:2. Tabs with the paths 1 to 4 must
     * already be entries when the aliases are added, or validation throws.
     */
    private static final Map<String, String> CREATIVE_TAB_IDS = parse("""
b_cyteto_neo=1
c_cyteto_building_materials=2
d_cyteto_roads=3
e_cyteto_functional=4
""");

    /**
     * Private and empty so no instance can be created. Everything is reached through the static
     * methods.
     */
    private CytetoIdAliases() {
    }

    /**
     * Translates one path through BLOCK_ITEM_IDS, with no namespace on either side. A path that is
     * not a source comes back as given. blockItemId("g0") gives "1000", while blockItemId("1000")
     * and blockItemId("led_carrier") return their input, because led_carrier is a source only in
     * BLOCK_ONLY_IDS. Passing an already translated target is therefore harmless, since targets
     * are not sources here.
     */
    public static String blockItemId(String legacyId) {
        return BLOCK_ITEM_IDS.getOrDefault(legacyId, legacyId);
    }

    /**
     * Same lookup over the creative tab table. b_cyteto_neo gives 1, and a path that is not a
     * source, such as 1 itself, is returned unchanged. Targets are unique within the table, so no
     * two source paths translate to the same tab.
     */
    public static String creativeTabId(String legacyId) {
        return CREATIVE_TAB_IDS.getOrDefault(legacyId, legacyId);
    }

    /**
     * Validation of both block tables runs before either is added, so an absent target throws
     * before any alias from these two tables reaches the register. Registered paths are read from
     * getEntries at call time. This must be called only after every block named as a target has
     * been registered with this same DeferredRegister, or it fails on the first absent one. For
     * example, with no block at 1000, the message would read Invalid Cyteto block alias target: g0
     * -> 1000, though which absent entry is reported first depends on map iteration order.
     */
    public static void addBlockAliases(DeferredRegister.Blocks blocks) {
        // registeredTargets builds a fresh snapshot for each call, so each check sees the entries
        // present at that moment.
        validateTargets("block", BLOCK_ITEM_IDS, registeredTargets(blocks));
        validateTargets("block", BLOCK_ONLY_IDS, registeredTargets(blocks));
        // The local tables are added before any further block group is called. Within one table,
        // aliases are handed to addAlias in the unmodifiable map's iteration order.
        addAliases(blocks, BLOCK_ITEM_IDS);
        addAliases(blocks, BLOCK_ONLY_IDS);
        // The same register and the label block then go to each further block group, one call at a
        // time, in the listed order. Nothing this method does validates what those calls add.
        CytetoPresetBlocks.addAliases(blocks, "block");
        CytetoArchitecturalBlocks.addAliases(blocks, "block");
        CytetoArchitecturalRailingBlocks.addAliases(blocks, "block");
        CytetoSidewalkBlocks.addAliases(blocks, "block");
        CytetoMunicipalGuardrailBlocks.addAliases(blocks, "block");
        CytetoPairedSlabBlocks.addAliases(blocks, "block");
        CytetoTrafficBlocks.addAliases(blocks, "block");
        CytetoPlatformBlocks.addAliases(blocks, "block");
        CytetoStationSurfaceBlocks.addAliases(blocks, "block");
        CytetoSurfaceFinishBlocks.addAliases(blocks, "block");
        CytetoMunicipalSurfaceBlocks.addAliases(blocks, "block");
        CytetoFacilityBlocks.addAliases(blocks, "block");
        CytetoPhysicsBlocks.addAliases(blocks, "block");
    }

    /**
     * Item counterpart of addBlockAliases. Only BLOCK_ITEM_IDS is validated and added, so
     * led_carrier gets no item alias and 9419 need not exist as an item. The same ordering rule
     * applies. Item entries named as targets must already be registered in this DeferredRegister,
     * because validateTargets reads getEntries now and throws on the first absent path before any
     * alias from this table is added.
     */
    public static void addItemAliases(DeferredRegister.Items items) {
        validateTargets("item", BLOCK_ITEM_IDS, registeredTargets(items));
        // Runs only after validation has passed for the whole table, so either every entry of
        // BLOCK_ITEM_IDS reaches the item register or none does.
        addAliases(items, BLOCK_ITEM_IDS);
        // The groups are called in the same order as in addBlockAliases, each with the label item
        // in place of block.
        CytetoPresetBlocks.addAliases(items, "item");
        CytetoArchitecturalBlocks.addAliases(items, "item");
        CytetoArchitecturalRailingBlocks.addAliases(items, "item");
        CytetoSidewalkBlocks.addAliases(items, "item");
        CytetoMunicipalGuardrailBlocks.addAliases(items, "item");
        CytetoPairedSlabBlocks.addAliases(items, "item");
        CytetoTrafficBlocks.addAliases(items, "item");
        CytetoPlatformBlocks.addAliases(items, "item");
        CytetoStationSurfaceBlocks.addAliases(items, "item");
        CytetoSurfaceFinishBlocks.addAliases(items, "item");
        CytetoMunicipalSurfaceBlocks.addAliases(items, "item");
        CytetoFacilityBlocks.addAliases(items, "item");
        CytetoPhysicsBlocks.addAliases(items, "item");
    }

    /**
     * Accepts a DeferredRegister of any value type, since only entry ids and addAlias are used.
     * The tabs with paths 1 to 4 must be registered before this runs. Otherwise validation throws,
     * naming the first source whose target is absent, for example Invalid Cyteto creative tab
     * alias target: b_cyteto_neo -> 1.
     */
    public static void addCreativeTabAliases(DeferredRegister<?> tabs) {
        validateTargets("creative tab", CREATIVE_TAB_IDS, registeredTargets(tabs));
        // Reached only when every tab target exists, so the four aliases are added together or not
        // at all.
        addAliases(tabs, CREATIVE_TAB_IDS);
    }

    /**
     * Entries whose source equals its target are skipped, so an identity mapping never becomes a
     * self-alias. Both ids go in the cyteto_neo namespace.
     */
    private static void addAliases(DeferredRegister<?> register, Map<String, String> aliases) {
        // Entries are visited in the unmodifiable map's own order, which need not match the order
        // of the text block.
        aliases.forEach((from, to) -> {
            // An entry whose source and target are the same path is skipped here. The earlier
            // checks in parse and validateTargets still apply to such an entry.
            if (!from.equals(to)) {
                // Both ends are built by location(), so with g0=1000 the register receives
                // cyteto_neo:g0 to cyteto_neo:1000. Every path reaching this point already passed
                // the tryBuild check in parse.
                register.addAlias(location(from), location(to));
            }
        });
    }

    /**
     * Builds a full id by putting a table path under the fixed cyteto_neo namespace.
     */
    private static ResourceLocation location(String path) {
        // The namespace here must stay the same as the one in parse's tryBuild check. If only one
        // changed, parse would accept paths against a different namespace than the one used to
        // build the alias.
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    /**
     * Turns one text block into an unmodifiable source-to-target map. The rules are checked per
     * line, in this order: skip blank lines, require an equals sign, require both sides to be
     * valid paths, then require a new source and a new target. Any breach throws
     * IllegalStateException. For example, g0=1000 is stored as source g0 and target 1000. A later
     * g0=1001 would throw Duplicate Cyteto ID alias source: g0, and x=1000 would throw Duplicate
     * Cyteto ID alias target: 1000.
     */
    private static Map<String, String> parse(String data) {
        // Keeps insertion order during parsing. Its putIfAbsent result is how a repeated source is
        // detected.
        Map<String, String> ids = new LinkedHashMap<>();
        // Targets seen so far in this one table. A new set is made on every call, so target
        // uniqueness holds within a table, not across the tables.
        Set<String> targets = new HashSet<>();
        // Text blocks normalise line endings to a single newline, so splitting on newline works
        // whatever endings the source file uses. String.split drops trailing empty strings, so the
        // newline before the closing delimiter adds no element.
        for (String line : data.split("\n")) {
            // A blank or whitespace-only line is ignored, so spacing between groups of entries is
            // allowed inside a table.
            if (line.isBlank()) {
                continue;
            }
            // The limit of 2 splits at the first equals sign only. A line such as a=b=c gives
            // target b=c, which the path check below rejects, instead of three parts. A line with
            // no equals sign yields a single part.
            String[] parts = line.split("=", 2);
            if (parts.length != 2) {
                // The message quotes the whole offending line, since no position is tracked.
                throw new IllegalStateException("Invalid Cyteto ID alias line: " + line);
            }
            // Nothing is trimmed. A space beside the equals sign stays part of the path and makes
            // the tryBuild check below fail.
            String source = parts[0];
            String target = parts[1];
            // Both sides must be valid resource paths under the cyteto_neo namespace. tryBuild
            // returns null for characters a path may not hold, for example uppercase letters or
            // spaces. Checking here means a bad entry fails while the class initialises, not later
            // when location() builds the id.
            if (ResourceLocation.tryBuild("cyteto_neo", source) == null
                    || ResourceLocation.tryBuild("cyteto_neo", target) == null) {
                // Thrown during static initialisation, so the error surfaces as the cause of the
                // class failing to load.
                throw new IllegalStateException("Invalid Cyteto ID alias path: " + line);
            }
            // putIfAbsent returns the existing target when the source is already present, so a
            // non-null result means a repeat. The first mapping stays stored, but the exception
            // ends parsing either way.
            if (ids.putIfAbsent(source, target) != null) {
                // Only the source is named, not the whole line. A search for that path in the
                // table finds both lines that use it.
                throw new IllegalStateException("Duplicate Cyteto ID alias source: " + source);
            }
            // Set.add returns false for a target already taken, so no two sources in one table can
            // share a target. Only g0 may point at 1000, for example.
            if (!targets.add(target)) {
                throw new IllegalStateException("Duplicate Cyteto ID alias target: " + target);
            }
        }
        // The copy cannot be modified, so the static tables stay fixed after initialisation. Its
        // iteration order is unspecified, so no caller should rely on the order of the text.
        return Map.copyOf(ids);
    }

    /**
     * Collects only the path part of each registered id. Targets are compared without their
     * namespace, which matches location() always using cyteto_neo.
     */
    private static Set<String> registeredTargets(DeferredRegister<?> register) {
        Set<String> targets = new HashSet<>();
        // getEntries is read at the moment of the call, so only entries registered before this
        // point count as targets.
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        // Set.copyOf returns an unmodifiable set, so validateTargets works on a fixed snapshot
        // rather than the live register.
        return Set.copyOf(targets);
    }

    /**
     * Checks only each entry's target against the register. Sources are never looked up there. It
     * stops at the first absent target and names it as source -> target with the kind label, for
     * example Invalid Cyteto item alias target: g0 -> 1000. An empty table passes with nothing to
     * check.
     */
    private static void validateTargets(String kind, Map<String, String> aliases, Set<String> registeredTargets) {
        for (Map.Entry<String, String> alias : aliases.entrySet()) {
            // Paths are compared without a namespace, so target 1000 matches a registered entry
            // whose path is 1000.
            if (!registeredTargets.contains(alias.getValue())) {
                // Thrown before the caller adds any alias from this table, so a failed check
                // leaves the register without any of this table's aliases.
                throw new IllegalStateException("Invalid Cyteto " + kind + " alias target: "
                        + alias.getKey() + " -> " + alias.getValue());
            }
        }
    }
}
