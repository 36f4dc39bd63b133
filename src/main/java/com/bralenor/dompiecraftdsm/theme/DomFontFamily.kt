package com.bralenor.dompiecraftdsm.theme

import _COROUTINE.a
import androidx.compose.ui.text.font.t
import androidx.compose.ui.text.font.u
import androidx.work.impl.s

import coil3.network.g

import com.bralenor.dompiecraftdsm.R

object DomFontFamily {
    /**
     * Each resource ending in _italic is passed 1 as the last argument, and its upright
     * counterpart 0. Each weight member appears exactly once per value of that argument.
     */
    val oneDot = a.a(
        s.b(R.font.onedot_regular, u.k, 0),
        s.b(R.font.onedot_italic, u.k, 1),
        s.b(R.font.onedot_light, u.j, 0),
        s.b(R.font.onedot_light_italic, u.j, 1),
        s.b(R.font.onedot_bold, u.n, 0),
        s.b(R.font.onedot_bold_italic, u.n, 1),
    )

    /**
     * This and desktopHeadLine1NewFont load the same resource and differ only in the arguments to
     * t: 700 against 950, 50f against 75f, and 10f against 0f.
     */
    val dominosSansText =
        a.a(
            s.a(
                R.font.dominos_sans_text,
                t(
                    g.E(700),
                    g.F(50f),
                    g.A(10f)
                )
            )
        )

    val desktopHeadLine1NewFont =
        a.a(
            s.a(
                R.font.dominos_sans_text,
                t(
                    g.E(950),
                    g.F(75f),
                    g.A(0f)
                )
            )
        )

    val oneDotCond = a.a(
        s.b(R.font.onedotcond_regular, u.k, 0),
        s.b(R.font.onedotcond_italic, u.k, 1),
        s.b(R.font.onedotcond_light, u.j, 0),
        s.b(R.font.onedotcond_light_italic, u.j, 1),
        s.b(R.font.onedotcond_bold, u.n, 0),
        s.b(R.font.onedotcond_bold_italic, u.n, 1),
    )

    val stJudeSans = a.a(
        s.b(R.font.st_jude_sans_bold, u.n, 0),
        s.b(R.font.st_jude_sans_bold_italic, u.n, 1),
        s.b(R.font.st_jude_sans_light, u.j, 0),
        s.b(R.font.st_jude_sans_light_italic, u.j, 1),
        s.b(R.font.st_jude_sans_medium, u.l_2, 0),
        s.b(R.font.st_jude_sans_medium_italic, u.l_2, 1),
        s.b(R.font.st_jude_sans_regular, u.k, 0),
        s.b(R.font.st_jude_sans_regular_italic, u.k, 1),
        s.b(R.font.st_jude_sans_semi_bold, u.m, 0),
        s.b(R.font.st_jude_sans_semi_bold_italic, u.m, 1),
    )

    /**
     * All ten entries point to the single dominos_sans_display resource. The weight and flag
     * combinations change only which request matches, not which file is loaded.
     */
    val dominosSansDisplay = a.a(
        s.b(R.font.dominos_sans_display, u.n, 0),
        s.b(R.font.dominos_sans_display, u.n, 1),
        s.b(R.font.dominos_sans_display, u.j, 0),
        s.b(R.font.dominos_sans_display, u.j, 1),
        s.b(R.font.dominos_sans_display, u.l_2, 0),
        s.b(R.font.dominos_sans_display, u.l_2, 1),
        s.b(R.font.dominos_sans_display, u.k, 0),
        s.b(R.font.dominos_sans_display, u.k, 1),
        s.b(R.font.dominos_sans_display, u.m, 0),
        s.b(R.font.dominos_sans_display, u.m, 1),
    )
}
