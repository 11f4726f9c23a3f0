package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import javax.swing.JApplet;

public class HyongPlayer extends JApplet {
	/**
	 * ZeichnenBewegung
	 * 
	 * Attribute, die für eine einzelne Zeichenoperation gelten
	 */
	ZeichnenBewegung zeichnen = null;

	
	/**
	 * checkVerwischungsfaktoren Stellt sicher, daß die Verwischungsfaktoren
	 * einen Mindestwert von 10 haben.
	 */
	void checkVerwischungsfaktoren() {
		// Each factor gets its own replacement value when it drops below 10, so the replacements
		// are not all the minimum. Factor 3 is reset to exactly 10.
		if ( getVerwischungsfaktor1() < 10 ) {
			setVerwischungsfaktor1( 15 );
		}
		if ( getVerwischungsfaktor2() < 10 ) {
			setVerwischungsfaktor2( 22 );
		}
		if ( getVerwischungsfaktor3() < 10 ) {
			setVerwischungsfaktor3( 10 );
		}
		if ( getVerwischungsfaktor4() < 10 ) {
			setVerwischungsfaktor4( 30 );
		}
	}

	/**
	 * createBewegungspunkte
	 * 
	 * Hier werden alle Punkte ermittelt, die zur Animation des nächsten
	 * Schritts gebraucht werden
	 * 
	 * @param schritte - Anzahl Zwischenschritte für den Bewegungsablauf
	 */
	void createBewegungspunkte( int schritte )
	{
		Schritt org = new Schritt();
		Schritt stuetz = new Schritt();
		Schritt ziel = new Schritt();

        // Time per intermediate point is the step's Dauer split evenly over schritte, or 1.0 split
        // evenly when durations are ignored; for example Dauer 2.0 with 20 points gives 0.1 per
        // point. A schritte of zero yields an infinite or NaN value, because this is float
        // division.
        zeichnen.DauerProPunkt = ( isDauerNichtVerwenden() ? 1.0F : zeichnen.Schritte.get(zeichnen.SchrittePos).Dauer ) / schritte;

        if ( zeichnen.isAbspielenVorwaerts() ) {
            // Playing forwards runs from the previous step to the current one, so SchrittePos must
            // be at least 1 here or get throws an IndexOutOfBoundsException.
            org = zeichnen.Schritte.get(zeichnen.SchrittePos - 1);
            // The support point always comes from the later of the two steps in list order, so the
            // same curve shape is used in both playing directions.
            stuetz = zeichnen.Schritte.get(zeichnen.SchrittePos);
            ziel = zeichnen.Schritte.get(zeichnen.SchrittePos);
        }
		else { // Rückwärts ablaufen
            // Playing backwards runs from the next step back to the current one, so SchrittePos +
            // 1 must be a valid index into Schritte.
            org = zeichnen.Schritte.get(zeichnen.SchrittePos + 1);
            stuetz = zeichnen.Schritte.get(zeichnen.SchrittePos + 1);
            ziel = zeichnen.Schritte.get(zeichnen.SchrittePos);
        }
        // The accumulated duration restarts from the origin step, so playback time matches the
        // step the movement starts from.
        zeichnen.DauerKumuliert = org.DauerKumuliert;
		// Index 0 is the main figure, taken from Schritte; indices 1 to AngreiferNrMax are the
		// attackers, looked up through the Angreifer indices of the step. The loop bound is
		// inclusive, so aPunkte needs AngreiferNrMax + 1 entries.
		for ( int i = 0; i <= zeichnen.AngreiferNrMax; i++ ) {
			if ( i > 0  ) {
                if ( zeichnen.isAbspielenVorwaerts()) {
					try {
                        // Any failure in the lookup, such as a step with fewer Angreifer entries
                        // or an index outside SchritteAngreifer, sets all three steps to null. The
                        // null check below then skips this attacker and leaves its aPunkte entry
                        // unchanged from the previous call.
                        org = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos - 1).Angreifer[i - 1]);
                        stuetz = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos).Angreifer[i - 1]);
                        ziel = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos).Angreifer[i - 1]);
					}
					catch ( Exception e )  {
						org = null;
						stuetz = null;
						ziel = null;						
					}
                }
                else { // Rückwärts ablaufen
					try {
                        org = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos + 1).Angreifer[i - 1]);
                        stuetz = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos + 1).Angreifer[i - 1]);
                        ziel = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos).Angreifer[i - 1]);
						}
					catch ( Exception e )  {
						org = null;
						stuetz = null;
						ziel = null;						
						}
                }
            }
			// Prüfen, ob alle Schritte auch gesetzt sind. Es können Fälle auftreten, in denen kein Original vorhanden ist, z.B. bei mehreren Schritten für einen Angreifers bei den Unterschritten - Positionen2.
			if ( org != null && stuetz != null && ziel != null ) {
                // Splits the points by percentage into a phase before the foot lands and a phase
                // after; for example 20 points with 30 percent gives 6 before and 14 after.
                // Integer division rounds down.
                zeichnen.aPunkte[i].PunkteBisBoden = ( schritte * getFussAmBodenBeiMoving() ) / 100;
                zeichnen.aPunkte[i].PunkteAbBoden = schritte - zeichnen.aPunkte[i].PunkteBisBoden;
				// Prüfen, wann der Fuß den Boden berührt
				if ( org.FussLinksArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 || org.FussRechtsArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 ) {
                    // If a foot is in the air at the origin, there is no phase before landing.
                    zeichnen.aPunkte[i].PunkteBisBoden = 0;
				}
				if ( ziel.FussLinksArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 || ziel.FussRechtsArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 ) {
                    // If a foot is in the air at the target, all points count as after landing.
                    // When both the origin and the target have a foot in the air, the two counts
                    // no longer add up to schritte.
                    zeichnen.aPunkte[i].PunkteAbBoden = schritte;
				}

                // Fuss Links
                zeichnen.aPunkte[i].PunkteFussLinks = zeichnen.getPunkteEinerBewegungskurve( 
					org.FussLinksPosX, org.FussLinksPosY,
					stuetz.StuetzpunktFussLinksRelMitteLiniePosX, stuetz.StuetzpunktFussLinksRelMitteLiniePosY,
					ziel.FussLinksPosX, ziel.FussLinksPosY,
					schritte );
                zeichnen.aPunkte[i].DrehenEbeneOrgFussLinks = org.FussLinksRichtung;
                // The clockwise flag is honoured only when playing forwards. When playing
                // backwards it is passed as false, so the rotation runs the other way.
                zeichnen.aPunkte[i].DrehenEbeneDeltaFussLinks = FBild.getDrehwinkel( org.FussLinksRichtung, ziel.FussLinksRichtung, stuetz.DrehenFussLinksGesetzt,
					stuetz.DrehenFussLinksImUZS && zeichnen.isAbspielenVorwaerts() );// Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                // Drehwinkel 3D in X-Richtung
                zeichnen.aPunkte[i].Drehen3DXOrgFussLinks = org.FussLinksDrehen3DX;
                zeichnen.aPunkte[i].Drehen3DXDeltaFussLinks = FBild.getDrehwinkel( org.FussLinksDrehen3DX, ziel.FussLinksDrehen3DX );
                // Drehwinkel 3D in Y-Richtung
                zeichnen.aPunkte[i].Drehen3DYOrgFussLinks = org.FussLinksDrehen3DY;
                zeichnen.aPunkte[i].Drehen3DYDeltaFussLinks = FBild.getDrehwinkel( org.FussLinksDrehen3DY, ziel.FussLinksDrehen3DY );
                zeichnen.aPunkte[i].DrehenFussNichtInDerLuftLinks = stuetz.FussNichtInDerLuftLinks;
				// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                if ( zeichnen.aPunkte[i].PunkteFussLinks == null && zeichnen.aPunkte[i].DrehenEbeneDeltaFussLinks != 0 ) {
                    zeichnen.aPunkte[i].PunkteFussLinks = zeichnen.getPunkteArray( 
                        ziel.FussLinksPosX, ziel.FussLinksPosY,
                        schritte );
				}
                zeichnen.aPunkte[i].MovingOrgFussLinks = org.FussLinksArt;
                zeichnen.aPunkte[i].MovingZielFussLinks = ziel.FussLinksArt;

                // Fuss Rechts
                zeichnen.aPunkte[i].PunkteFussRechts = zeichnen.getPunkteEinerBewegungskurve( 
					org.FussRechtsPosX, org.FussRechtsPosY,
					stuetz.StuetzpunktFussRechtsRelMitteLiniePosX, stuetz.StuetzpunktFussRechtsRelMitteLiniePosY,
					ziel.FussRechtsPosX, ziel.FussRechtsPosY,
					schritte );
                zeichnen.aPunkte[i].DrehenEbeneOrgFussRechts = org.FussRechtsRichtung;
                zeichnen.aPunkte[i].DrehenEbeneDeltaFussRechts = FBild.getDrehwinkel( org.FussRechtsRichtung, ziel.FussRechtsRichtung, stuetz.DrehenFussRechtsGesetzt,
					stuetz.DrehenFussRechtsImUZS && zeichnen.isAbspielenVorwaerts() );// Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                // Drehwinkel 3D in X-Richtung
                zeichnen.aPunkte[i].Drehen3DXOrgFussRechts = org.FussRechtsDrehen3DX;
                zeichnen.aPunkte[i].Drehen3DXDeltaFussRechts = FBild.getDrehwinkel( org.FussRechtsDrehen3DX, ziel.FussRechtsDrehen3DX );
                // Drehwinkel 3D in Y-Richtung
                zeichnen.aPunkte[i].Drehen3DYOrgFussRechts = org.FussRechtsDrehen3DY;
                zeichnen.aPunkte[i].Drehen3DYDeltaFussRechts = FBild.getDrehwinkel( org.FussRechtsDrehen3DY, ziel.FussRechtsDrehen3DY );
                zeichnen.aPunkte[i].DrehenFussNichtInDerLuftRechts = stuetz.FussNichtInDerLuftRechts;
				// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                if ( zeichnen.aPunkte[i].PunkteFussRechts == null && zeichnen.aPunkte[i].DrehenEbeneDeltaFussRechts != 0 ) {
                    zeichnen.aPunkte[i].PunkteFussRechts = zeichnen.getPunkteArray( 
                        ziel.FussRechtsPosX, ziel.FussRechtsPosY,
                        schritte );
				}
                zeichnen.aPunkte[i].MovingOrgFussRechts = org.FussRechtsArt;
                zeichnen.aPunkte[i].MovingZielFussRechts = ziel.FussRechtsArt;

                // Hand Links
				// Überprüfung, ob Hände angezeigt werden müssen.
				if ( isHaendeNichtAnzeigen() == false && org.SchulterDatenVorhanden && ziel.SchulterDatenVorhanden ) {
                    zeichnen.aPunkte[i].PunkteHandLinks = zeichnen.getPunkteEinerBewegungskurve( 
						org.FussLinksPosX + org.SchulterRelFussLinksPosX + org.HandLinksRelSchulterPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY + org.HandLinksRelSchulterPosY,
						stuetz.StuetzpunktHandLinksRelMitteLiniePosX, stuetz.StuetzpunktHandLinksRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandLinksRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandLinksRelSchulterPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgHandLinks = org.HandLinksRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaHandLinks = FBild.getDrehwinkel( org.HandLinksRichtung, ziel.HandLinksRichtung, stuetz.DrehenHandLinksGesetzt,
						stuetz.DrehenHandLinksImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgHandLinks = org.HandLinksDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaHandLinks = FBild.getDrehwinkel( org.HandLinksDrehen3DX, ziel.HandLinksDrehen3DX, stuetz.DrehenHandLinksXGesetzt,
						stuetz.DrehenHandLinksXImUZS && zeichnen.isAbspielenVorwaerts() );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgHandLinks = org.HandLinksDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaHandLinks = FBild.getDrehwinkel( org.HandLinksDrehen3DY, ziel.HandLinksDrehen3DY, stuetz.DrehenHandLinksYGesetzt,
						stuetz.DrehenHandLinksYImUZS && zeichnen.isAbspielenVorwaerts() );
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteHandLinks == null && zeichnen.aPunkte[i].DrehenEbeneDeltaHandLinks != 0 ) {
                        zeichnen.aPunkte[i].PunkteHandLinks = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandLinksRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandLinksRelSchulterPosY,
                            schritte );
					}
                    zeichnen.aPunkte[i].MovingOrgHandLinks = org.HandLinksArt;
                    zeichnen.aPunkte[i].MovingZielHandLinks = ziel.HandLinksArt;

                    // Hand Rechts
                    zeichnen.aPunkte[i].PunkteHandRechts = zeichnen.getPunkteEinerBewegungskurve(
						org.FussLinksPosX + org.SchulterRelFussLinksPosX + org.HandRechtsRelSchulterPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY + org.HandRechtsRelSchulterPosY,
						stuetz.StuetzpunktHandRechtsRelMitteLiniePosX, stuetz.StuetzpunktHandRechtsRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandRechtsRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandRechtsRelSchulterPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgHandRechts = org.HandRechtsRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaHandRechts = FBild.getDrehwinkel( org.HandRechtsRichtung, ziel.HandRechtsRichtung, stuetz.DrehenHandRechtsGesetzt,
						stuetz.DrehenHandRechtsImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgHandRechts = org.HandRechtsDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaHandRechts = FBild.getDrehwinkel( org.HandRechtsDrehen3DX, ziel.HandRechtsDrehen3DX, stuetz.DrehenHandRechtsXGesetzt,
						stuetz.DrehenHandRechtsXImUZS && zeichnen.isAbspielenVorwaerts() );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgHandRechts = org.HandRechtsDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaHandRechts = FBild.getDrehwinkel( org.HandRechtsDrehen3DY, ziel.HandRechtsDrehen3DY, stuetz.DrehenHandRechtsYGesetzt,
						stuetz.DrehenHandRechtsYImUZS && zeichnen.isAbspielenVorwaerts() );
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteHandRechts == null && zeichnen.aPunkte[i].DrehenEbeneDeltaHandRechts != 0 ) {
                        zeichnen.aPunkte[i].PunkteHandRechts = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandRechtsRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandRechtsRelSchulterPosY,
                            schritte );
					}
                    zeichnen.aPunkte[i].MovingOrgHandRechts = org.HandRechtsArt;
                    zeichnen.aPunkte[i].MovingZielHandRechts = ziel.HandRechtsArt;
				}
				else {
					// Hände zurücksetzen, damit die alten Hände nicht stehen bleiben.
                    zeichnen.aPunkte[i].PunkteHandLinks = null;
                    zeichnen.aPunkte[i].PunkteHandRechts = null;
				}

				// Überprüfung, ob Schulter angezeigt werden müssen.
				if ( isSchulterNichtAnzeigen() == false && org.SchulterDatenVorhanden && ziel.SchulterDatenVorhanden ) {
					// Schulter
                    zeichnen.aPunkte[i].PunkteSchulter = zeichnen.getPunkteEinerBewegungskurve(
						org.FussLinksPosX + org.SchulterRelFussLinksPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY,
						stuetz.StuetzpunktSchulterRelMitteLiniePosX, stuetz.StuetzpunktSchulterRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgSchulter = org.SchulterRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaSchulter =  FBild.getDrehwinkel( org.SchulterRichtung, ziel.SchulterRichtung, stuetz.DrehenSchulterGesetzt,
						stuetz.DrehenSchulterImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgSchulter = org.SchulterDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaSchulter = FBild.getDrehwinkel( org.SchulterDrehen3DX, ziel.SchulterDrehen3DX );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgSchulter = org.SchulterDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaSchulter = FBild.getDrehwinkel( org.SchulterDrehen3DY, ziel.SchulterDrehen3DY );

                    zeichnen.aPunkte[i].DrehenEbeneOrgKopf = org.KopfRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaKopf = FBild.getDrehwinkel( org.KopfRichtung, ziel.KopfRichtung, stuetz.DrehenKopfGesetzt,
						stuetz.DrehenKopfImUZS && zeichnen.isAbspielenVorwaerts() );
                    // Only the target step supplies this factor, and it is a single field shared
                    // by all figures, so the last figure processed in the loop sets it.
                    zeichnen.FaktorKopfSchnellerDrehenAlsSchulter = ziel.FaktorKopfSchnellerDrehenAlsSchulter;
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteSchulter == null && zeichnen.aPunkte[i].DrehenEbeneDeltaSchulter != 0 ) {
                        zeichnen.aPunkte[i].PunkteSchulter = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY,
                            schritte );
					}
				}
				else {
					// Schulter zurücksetzen, damit die alte Schulter nicht stehen bleibt.
                    zeichnen.aPunkte[i].PunkteSchulter = null;
				}
				// Überprüfung, ob Hüfte angezeigt werden müssen.
				if ( isHuefteNichtAnzeigen() == false && org.SchulterDatenVorhanden && ziel.SchulterDatenVorhanden ) {
					// Hüfte
                    zeichnen.aPunkte[i].PunkteHuefte = zeichnen.getPunkteEinerBewegungskurve(
						org.FussLinksPosX + org.SchulterRelFussLinksPosX + org.HuefteRelSchulterPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY + org.HuefteRelSchulterPosY,
						stuetz.StuetzpunktHuefteRelMitteLiniePosX, stuetz.StuetzpunktHuefteRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HuefteRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HuefteRelSchulterPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgHuefte = org.HuefteRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaHuefte =  FBild.getDrehwinkel( org.HuefteRichtung, ziel.HuefteRichtung, stuetz.DrehenHuefteGesetzt,
						stuetz.DrehenHuefteImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgHuefte = org.HuefteDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaHuefte = FBild.getDrehwinkel( org.HuefteDrehen3DX, ziel.HuefteDrehen3DX );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgHuefte = org.HuefteDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaHuefte = FBild.getDrehwinkel( org.HuefteDrehen3DY, ziel.HuefteDrehen3DY );
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteHuefte == null && zeichnen.aPunkte[i].DrehenEbeneDeltaHuefte != 0 ) {
                        zeichnen.aPunkte[i].PunkteHuefte = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HuefteRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HuefteRelSchulterPosY,
                            schritte );
					}
				}
				else {
					// Hüfte zurücksetzen, damit die alte Hüfte nicht stehen bleibt.
                    zeichnen.aPunkte[i].PunkteHuefte = null;
				}
			}
			// Abbrechen, wenn keine Angreifer aktiv sind
			if ( hasAktiveAngreifer() == false ) break;
		}
	}


	/**
	 * enableDisableBilderProSekundeSlider Aktiviert den Slider für die
	 * Bilder pro Sekunde, wenn die Zeichnung als Film
	 * abgespielt wird. Der Slider ist nur gültig, wenn die Zeichnung
	 * als Film abgespielt wird.
	 */
	void enableDisableBilderProSekundeSlider() {
		// The label and slider are only switched when the slider has already been created, which
		// avoids building UI components as a side effect.
		if ( existsBilderProSekundeSlider() ) {
			getBilderProSekundeSlider().setEnabled( !isNichtAlsFilmAbspielen() );
			getBilderProSekundeLabel().setEnabled( !isNichtAlsFilmAbspielen() );
		}
	}

	/**
	 * enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr 
	 * 
	 * Schaltet die ComboBox für den Filnamen und das Reset - Button ein, wenn die Lfd. Nummer
	 * verwenden verwendet werden und sonst aus.
	 */
	private void enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr() {
		// The label, combo box and reset button follow the same flag together, so all of them are
		// either enabled or disabled.
		if ( existsNameBilderFuerBildschirmshowComboBox() ) {
			getNameBilderFuerBildschirmshowLabel().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );
			getNameBilderFuerBildschirmshowComboBox().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );                                                             
			getNameBilderFuerBildschirmshowResetButton().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );                                                             
		}
		// This is checked separately from the name combo box, because either group may exist
		// without the other.
		if ( existsAnzahlStellenBilderFuerBildschirmshowComboBox() ) {
			getAnzahlStellenBilderFuerBildschirmshowLabel().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );
			getAnzahlStellenBilderFuerBildschirmshowComboBox().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );                                                             
		}
	}

	/**
	 * enableDisableGroesseTitelInZeichnungSlider 
	 * Ein- und ausschalten des GroesseTitelInZeichnungSlider und Label 
	 */
	private void enableDisableGroesseTitelInZeichnungSlider() {
		// The title-size controls are usable only while the title and movement are shown in the
		// drawing.
		if ( existsGroesseTitelInZeichnungSlider() ) {
			getGroesseTitelInZeichnungSlider().setEnabled( isTitelundBewegungInZeichnungAnzeigen() );
			getGroesseTitelInZeichnungLabel().setEnabled( isTitelundBewegungInZeichnungAnzeigen() );
		}
	}

	/**
	 * erzeugenHTML
	 * 
	 * Erzeugt eine HTML-Seite
	 * 
	 * @param hTMLmitDetails   - true, wenn die HTML-Seite mit Details erzeugt werden soll
	 * @param fuerPlayliste - true, wenn das Bild für die Playliste gedacht ist
	 *
	 */
	void erzeugenHTML( boolean hTMLmitDetails, boolean fuerPlayliste )
	{
		// The flags are set before saveGraphics2D, which presumably reads them. Resetting the
		// current-image and slideshow flags keeps an earlier export mode from carrying over into
		// the HTML output.
		setErzeugeBildHTMLmitDetails( hTMLmitDetails );
		setErzeugeBildPlayliste( fuerPlayliste );
		setErzeugeBildAktuell( false );
		setErzeugeBilderFuerBildschirmshow( false );
        zeichnen.saveGraphics2D();
	}
}
